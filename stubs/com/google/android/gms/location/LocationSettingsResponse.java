package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location settings answer (play-services-location needs the Google Play services app).
 */
public class LocationSettingsResponse {
}
