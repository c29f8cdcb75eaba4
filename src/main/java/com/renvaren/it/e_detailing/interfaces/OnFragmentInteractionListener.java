/*
 * Single-method callback through which a fragment passes an int id.
 */
package com.renvaren.it.e_detailing.interfaces;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(int id);
}
