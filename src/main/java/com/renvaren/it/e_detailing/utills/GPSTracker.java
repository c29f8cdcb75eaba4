/*
 * Shows a warning alert that says location is off and sends the user to the system location
 * settings screen if they tap Settings.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.renvaren.it.e_detailing.R;

public class GPSTracker {

    /* location is off: ask the user to turn it on in the settings */
    public static void forceToLocationSettings(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Location Off");
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.setMessage("Your location is off. Please turn on location to start detailing.");
        // With this off, the back key and touches outside the alert do not close it, so only one
        // of the two buttons does.
        builder.setCancelable(false);
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        // A null listener still closes the alert, so Cancel only dismisses it and changes nothing.
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
