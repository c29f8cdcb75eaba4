/*
 * Holds shared constants (header keys, directory name, action and screen codes) and small static
 * helpers. The helpers format durations as HH:MM:SS and load profile and product logo images from
 * the app's hidden folder on external storage, keeping no state between calls.
 */
package com.renvaren.it.e_detailing.utills;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.renvaren.it.e_detailing.fileSystems.FileDirectory;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class IDContainer {
    public static final String KEY_DIRECTORY = ".E_DETAILING";
    public static final String KEY_USER_AUTHENTICATION_TOKEN = "userauthtoken";
    public static final String KEY_APP_AUTHENTICATION_TOKEN = "appauthtoken";
    public static final String KEY_PRODUCT_CODE = "ProductCode";

    public static final int KEY_DOWNLOAD_PRODUCT = 1;
    public static final int KEY_DOWNLOAD_DELETE = 2;
    public static final int KEY_ENTER_PRODUCT = 0;

    public static final int PRODUCT_FRAGMENT = 0;
    public static final int DOCTOR_FRAGMENT = 1;
    public static final int DETAILING_FRAGMENT = 3;
    public static final int REPORTING_FRAGMENT = 4;
    public static final int USERINFO_FRAGMENT = 5;
    public static final int DASH_FRAGMENT = 100;

    /**
     * Takes whole seconds: 3725 gives 3725/3600 = 1 hour, (3725/60)%60 = 2 minutes and 3725%60 = 5
     * seconds, so "01:02:05"; hours are not wrapped, so 360000 seconds gives "100:00:00".
     */
    public static String timeConversion(int value) {
        String time;

        Log.d("IDContainer","seconds: "+value);
        int hrs = (value / 60) / 60;
        int mns = (value / 60) % 60;
        int sec = value % 60;
        time = String.format("%02d:%02d:%02d", hrs, mns, sec);
        return time;
    }

    /**
     * Same format from milliseconds: subtracting the whole hours and then the whole minutes leaves
     * the remainders, so 3725000 ms gives "01:02:05".
     */
    public static String timeConversionInPro(long value) {
        String time = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(value),
                TimeUnit.MILLISECONDS.toMinutes(value) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(value)),
                TimeUnit.MILLISECONDS.toSeconds(value) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(value))
        );
        Log.d("IDContainer","timeConversionInPro: "+time);
        return time;
    }

    public static Bitmap getBitmap() {
        Bitmap myBitmap = null;

        try {
            // Hardcodes the same folder name as KEY_DIRECTORY, so the two must change together.
            File imgFile = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/profile.png");
            // decodeFile returns null when the file is missing or can't be decoded, so callers
            // must handle a null Bitmap as well as the catch path.
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        } catch (Exception e) {
            e.getStackTrace();
            Log.d("FragUserInfo", "onViewCreated: " + e.getMessage());
        }

        return myBitmap;
    }

    public static Bitmap getProductBitmap(String productCode) {
        Bitmap myBitmap = null;

        try {
            // Each product's logo sits in a subfolder named by its product code, as
            // brands_logo.png.
            File imgFile = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/" + productCode + "/" + "brands_logo.png");
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        } catch (Exception e) {
            e.getStackTrace();
            Log.d("FragUserInfo", "onViewCreated: " + e.getMessage());
        }

        return myBitmap;
    }
}
