package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationCallback (play-services-location), which is not
 * served here.
 */
public abstract class LocationCallback {
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
