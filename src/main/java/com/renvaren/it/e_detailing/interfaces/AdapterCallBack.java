/*
 * Lets an adapter report a view, its position and an int type.
 */
package com.renvaren.it.e_detailing.interfaces;

import android.view.View;

public interface AdapterCallBack {

    interface RecyclerAdapterCallBack {
        void callback(View view, int position, int type);
    }
}
