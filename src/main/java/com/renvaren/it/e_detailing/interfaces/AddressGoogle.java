/*
 * Single-method callback that hands an address string to its listener.
 */
package com.renvaren.it.e_detailing.interfaces;

public interface AddressGoogle {
    void getAddress(String address);
}
