package com.renvaren.it.e_detailing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvaren.it.e_detailing.AppTestCase;
import com.renvaren.it.e_detailing.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void launcherOpensTheLoginFormAndAsksForEachEmptyField() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtUserId).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtPassword).getVisibility());
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your User ID", latestToast());

        ((TextView) activity.findViewById(R.id.txtUserId)).setText("MPO1");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your password", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedUserGoesStraightToTheDashboard() {
        storeUser("MPO1", "MPO", "G1", "token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("0 Products", ((TextView) home.findViewById(R.id.productCount)).getText().toString());
        assertEquals("0 Doctors", ((TextView) home.findViewById(R.id.txtDoctorCount)).getText().toString());
    }
}
