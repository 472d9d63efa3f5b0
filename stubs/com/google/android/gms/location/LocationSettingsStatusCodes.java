package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location settings status codes (play-services-location needs the Google Play services app).
 */
public class LocationSettingsStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
}
