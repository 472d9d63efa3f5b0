package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location availability (play-services-location needs the Google Play services app).
 */
public class LocationAvailability {
    public boolean isLocationAvailable() {
        return false;
    }
}
