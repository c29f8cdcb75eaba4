/*
 * Drives the sign-in screen with Robolectric against the in-process server that ServerTestCase
 * starts for each test. The tests check which screen opens next and what lands in the database.
 * signInWith types into the two fields and clicks the login button. Server replies come back
 * asynchronously, so the tests poll with waitFor until a toast appears or the activity finishes.
 */
package com.renvaren.it.e_detailing.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTestCase {

    /**
     * Opening through the package's launch intent also checks that the manifest's launcher entry
     * is the login screen.
     */
    private LoginActivity launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void signInWith(LoginActivity activity, String userId, String password) {
        ((TextView) activity.findViewById(R.id.txtUserId)).setText(userId);
        ((TextView) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void launcherOpensTheLoginFormAndAsksForEachEmptyField() {
        LoginActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtUserId).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtPassword).getVisibility());

        // Each empty field must stop the sign-in with its own toast before any request is made, so
        // no next activity is started.
        signInWith(activity, "", "mpo123");
        assertEquals("Please enter your User ID", latestToast());
        signInWith(activity, "MPO1", "");
        assertEquals("Please enter your password", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = launch();
        signInWith(activity, "MPO1", "wrong");
        // This text comes from the server's reply, not from the app, so the looper is run until
        // the toast appears.
        waitFor(() -> "Invalid User ID or password".equals(latestToast()));
        // A rejected sign-in must store no user.
        assertNull(DatabaseInitializer.getUser(db()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInStoresTheUserAndOpensTheDashboard() throws Exception {
        /* a sign-in after a log-out starts the tracker anew */
        DatabaseInitializer.insertMenuDataFirstTime(db(), context());
        // This seeds the menu tracker and resets its times first, as a previous session would have
        // left them.
        DatabaseInitializer.updateTime(db(), "0");
        LoginActivity activity = launch();
        signInWith(activity, "MPO1", "mpo123");
        // The activity finishes only after it has handled the response and started the dashboard.
        waitFor(activity::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ModelUser user = DatabaseInitializer.getUser(db());
        assertEquals("G1", user.getMpGroup());
        assertTrue(user.getUsertoken().length() > 0);
        // All five tracker rows stay after sign-in, but only the last one gets a real time; the
        // first keeps the 00:00 default.
        List<MenuUpdateModelTracker> tracker = DatabaseInitializer.getMenuUpdate(db(), "0");
        assertEquals(5, tracker.size());
        assertNotEquals("00:00", tracker.get(4).getUpdatedAt());
        assertEquals("00:00", tracker.get(0).getUpdatedAt());
    }

    @Test
    public void storedUserGoesStraightToTheDashboard() {
        // The user is stored directly, so this path makes no server call.
        storeUser("MPO1", "MPO", "G1", "token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // On start the dashboard asks for both location permissions, fine first and coarse second.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Both counts read zero because storeUser writes a user and the menu rows but no products
        // or doctors.
        assertEquals("0 Products", ((TextView) home.findViewById(R.id.productCount)).getText().toString());
        assertEquals("0 Doctors", ((TextView) home.findViewById(R.id.txtDoctorCount)).getText().toString());
    }
}
