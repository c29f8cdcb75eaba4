/*
 * Returns the current user row from the Room database through DatabaseInitializer. No user is
 * cached, so every getUser call hits the database.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.util.Log;

import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

public class UserManager {

    private static UserManager userManager;

    private UserManager() {
        if (userManager == null)
            userManager = new UserManager();
    }


    public static ModelUser getUser(Context context) {
        // The log line runs its own query, so each getUser call reads the user twice.
        Log.d("UserManager","getUser: "+ DatabaseInitializer.getUser(AppDatabase.getAppDatabase(context)));
        return DatabaseInitializer.getUser(AppDatabase.getAppDatabase(context));
    }

}
