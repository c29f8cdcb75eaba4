/*
 * Asks for a set of runtime permissions and reports the outcome through a listener. If every
 * permission is already granted, the listener hears success at once; otherwise the system dialog
 * is shown. The activity must then pass its result callback on to onRequestPermissionsResult,
 * which matches it against the request code and listener that requestPermission stored.
 */
package com.renvaren.it.e_detailing.utills;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renvaren.it.e_detailing.interfaces.RequestPermissionListener;

public class PermissionManager {

    private int requestCode;
    private RequestPermissionListener listener;

    public void requestPermission(Activity activity, String[] permissions, int requestCode, RequestPermissionListener listener) {
        this.requestCode = requestCode;
        this.listener = listener;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested as soon as one permission is missing, not only the
                // missing ones.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        listener.onSuccess();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code are ignored, and so are results that arrive before any
        // request set a listener.
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onFailed();
                return;
            }
        }
        // Android delivers an empty array when the request is interrupted, so an empty array
        // counts as failure.
        if (grantResults.length > 0)
            listener.onSuccess();
        else
            listener.onFailed();
    }
}
