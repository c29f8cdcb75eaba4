package com.renvaren.it.e_detailing.fragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.LoginActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragDashboardTest extends ServerTestCase {

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void logoutAsksFirstThenSignsOut() {
        signIn("MPO1");
        HomeActivity activity = home();

        shadowOf(activity).clickMenuItem(R.id.logout);
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(DatabaseInitializer.getUser(db()));
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.logout);
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(DatabaseInitializer.getUser(db()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSyncThatTheServerRefusesEndsTheSession() throws Exception {
        storeUser("MPO1", "MPO", "G1", "a token the server no longer knows");
        HomeActivity activity = home();

        activity.findViewById(R.id.btnGetProduct).performClick();
        waitFor(() -> latestAlert() != null);
        AlertDialog dialog = latestAlert();
        assertEquals("Authentication Error", title(dialog));
        assertNull(DatabaseInitializer.getUser(db()));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
