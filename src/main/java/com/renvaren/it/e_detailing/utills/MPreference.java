/*
 * Wraps one private SharedPreferences file named by KEY_EDETAILING for storing and reading
 * strings, ints and booleans by key. Every setter and getter shares that file, so reading a key
 * with a different type than it was stored with throws ClassCastException.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;

public class MPreference {
    public static final String KEY_EDETAILING = "EDETAILING";
    public static final String KEY_CHECK = "CHECK";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_MONTH = "MONTH";

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background, while a read right after still sees the new
        // value in memory.
        context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
    public static String getString(Context context, String key) {
        // Missing keys read back as the empty string, 0 or false, so a stored default can't be
        // told apart from an absent key.
        return context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).getString(key,"");
    }
    public static void setInt(Context context, String key, int value) {
        context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).getInt(key,0);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context,String key) {
        return context.getSharedPreferences(KEY_EDETAILING, Context.MODE_PRIVATE).getBoolean(key,false);
    }
}
