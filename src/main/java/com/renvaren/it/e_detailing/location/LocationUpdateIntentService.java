/*
 * A started, unbound service that registers one listener with the GPS and network providers when
 * started and removes it when destroyed. Each location fix becomes a broadcast sent from the main
 * thread.
 */
package com.renvaren.it.e_detailing.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/* Sends each location update as a broadcast with action "receiver" and String extras "lat", "lon", to this app only */
public class LocationUpdateIntentService extends Service {

    private static final String TAG = "LocationUpdateService";
    /**
     * 10 * 1000 = 10000 ms, so each provider is asked for a fix about every 10 seconds; the
     * minimum distance passed is 0.
     */
    private static final long MIN_TIME = 10 * 1000;
    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Intent intent = new Intent("receiver");
            // Limiting the broadcast to this package keeps other apps from receiving the
            // coordinates.
            intent.setPackage(getPackageName());
            // Coordinates travel as strings, so receivers must parse them back into doubles.
            intent.putExtra("lat", String.valueOf(location.getLatitude()));
            intent.putExtra("lon", String.valueOf(location.getLongitude()));
            sendBroadcast(intent);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only providers enabled at start are registered; a provider enabled later is not
            // picked up. With both enabled, fixes from each are broadcast separately.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME, 0, locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without location permission nothing is registered, and the service keeps running
            // with nothing to send.
            Log.d(TAG, "onStartCommand: " + e.getMessage());
        }
        // START_STICKY asks the system to restart the service after it is killed, which runs
        // onStartCommand again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the service is destroyed before onStartCommand ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}
