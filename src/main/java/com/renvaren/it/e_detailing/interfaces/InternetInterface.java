/*
 * Single-method callback that delivers one boolean status to its listener.
 */
package com.renvaren.it.e_detailing.interfaces;

public interface InternetInterface {
    void callBack(boolean status);
}
