/*
 * Hashes the package name and ANDROID_ID with SHA-256 into a lowercase hex token, through a lazily
 * created singleton that keeps no state between calls.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/* A stable per-device token, sent as the appauthtoken header */
public class FingerPrint {

    private static FingerPrint fingerPrint;

    private FingerPrint() {
    }

    public static synchronized FingerPrint getInstance() {
        if (fingerPrint == null)
            fingerPrint = new FingerPrint();
        return fingerPrint;
    }

    public String getFingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // The hashed text is "<package>:<ANDROID_ID>", so the token changes if either part
            // changes.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + ":" + androidId).getBytes());
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte, negative ones too, as two hex digits, giving 64
                // characters for the 32-byte digest.
                token.append(String.format("%02x", b));
            }
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the raw ANDROID_ID, or to "null" if that is null.
            return String.valueOf(androidId);
        }
    }
}
