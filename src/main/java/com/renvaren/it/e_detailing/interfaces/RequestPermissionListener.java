/*
 * Two no-argument callbacks, one for success and one for failure.
 */
package com.renvaren.it.e_detailing.interfaces;

public interface RequestPermissionListener {
    void onSuccess();

    void onFailed();
}
