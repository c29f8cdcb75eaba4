/*
 * Generic callback: a typed response with status and code, or a failure message.
 */
package com.renvaren.it.e_detailing.interfaces;

public interface NetworkRequestInterface {

    interface networkResponse<T> {
        void successOrFailed(T response, boolean status, int responseCode);

        void onFailure(String message);
    }
}
