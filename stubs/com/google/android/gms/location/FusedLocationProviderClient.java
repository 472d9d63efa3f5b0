package com.google.android.gms.location;

import android.os.Looper;

/**
 * Stand-in for Google Play services' fused location client, which is not served here. There is no
 * location service behind it: requests are accepted and no fix is ever delivered.
 */
public class FusedLocationProviderClient {

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
