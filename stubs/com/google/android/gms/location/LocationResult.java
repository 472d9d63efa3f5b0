package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Google Play services' LocationResult (play-services-location needs the Google Play services app): one fix.
 */
public class LocationResult {
    private final Location lastLocation;

    public LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
