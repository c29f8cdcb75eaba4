/*
 * Reports internet reachability through an InternetInterface callback. It first checks for an
 * active connected network, and only then resolves a host name on a new thread, posting the result
 * back to the UI thread. Without a connected network the callback fires at once on the calling
 * thread; otherwise it arrives later.
 */
package com.renvaren.it.e_detailing.utills;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.renvaren.it.e_detailing.interfaces.InternetInterface;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetObserver {

    Context context;

    public NetObserver(Context context) {
        this.context = context;
    }

    public void getStatus(final InternetInterface internetInterface) {
        // A one-element array lets the worker thread store the lookup result from inside the
        // anonymous class, which can only capture final variables.
        final InetAddress[] isAnAddress = new InetAddress[1];
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr != null && conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected()) {
            Thread thread =new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Posting the result through runOnUiThread needs the context to be an
                        // Activity; any other Context makes the cast throw on the worker thread.
                        isAnAddress[0] = InetAddress.getByName("www.google.com");
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                internetInterface.callBack(!isAnAddress[0].equals(""));
                                Log.d("NetObserver", "run: "+!isAnAddress[0].equals(""));
                            }
                        });

                    }catch (UnknownHostException e){
                        // A failed DNS lookup is treated as no internet and reported as false on
                        // the UI thread.
                        e.getMessage();
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                internetInterface.callBack(false);

                            }
                        });
                    }
                }
            });
            thread.start();
        }else {
            // Called synchronously here, so callers must be ready for the callback before
            // getStatus returns.
            internetInterface.callBack(false);
        }
    }
}
