package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location availability, which is not served here.
 */
public class LocationAvailability {
    public boolean isLocationAvailable() {
        return false;
    }
}
