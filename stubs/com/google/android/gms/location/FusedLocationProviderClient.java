package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' fused location client (play-services-location needs the Google Play services app). It answers
 * from the platform's location manager: a request gets the newest last-known fix of its providers,
 * once, on the given looper (the main one when none). Without a fix nothing is delivered.
 */
public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location newest = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (newest != null) {
            final LocationResult result = new LocationResult(newest);
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> callback.onLocationResult(result));
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
