package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest (play-services-location needs the Google Play services app): it only holds the
 * values set on it.
 */
public class LocationRequest {
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public long interval;
    public long fastestInterval;
    public int priority;

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
