package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.renvaren.it.e_detailing.interfaces.AddressGoogle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * This is a AsyncTask class for looking up
 *  an address from google
 */

public class GetAddressGoogle extends AsyncTask<Double, String, String> {

    private Context mContext;
    private AddressGoogle addressGoogle;

    public GetAddressGoogle(Context context, AddressGoogle addressGoogle) {
        this.mContext = context;
        this.addressGoogle = addressGoogle;
    }

    /**
     * doubles[0] is latitude and doubles[1] longitude; fewer than two arguments throws
     * ArrayIndexOutOfBoundsException. The fallback text is returned when there is no geocoder, no
     * match, or an IOException.
     */
    @Override
    protected String doInBackground(Double... doubles) {
        String strAdd = "Address not present";
        /**
         * here take our context for using geocoder object in current location
         */
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            /*
              check geocoder is present or not
             */
            if(Geocoder.isPresent()){
                /*
                get list of addresses for the given lat and lng
                 */
                List<Address> addresses = geocoder.getFromLocation(doubles[0], doubles[1], 1);
                /**
                 * here i receive address line from position zero;
                 * index zero for address
                 */
                if (addresses != null && !addresses.isEmpty()) {
                    // Only the first address line of the single requested match is kept.
                    strAdd = addresses.get(0).getAddressLine(0);
                }
            }else {
                strAdd = "Address not present";
            }

        } catch (IOException e) {

            // IO exception
            e.printStackTrace();
            Log.d("GetAddressGoogle","onPostExecute: "+e.getMessage());
        }
        return strAdd;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String address) {
        super.onPostExecute(address);
        // Runs on the UI thread; the listener is optional and only the log sees the result when it
        // is null.
        if (addressGoogle!=null){
            addressGoogle.getAddress(address);
        }
        Log.d("GetAddressGoogle","onPostExecute: "+address);

    }
}
