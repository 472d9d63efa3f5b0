package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location settings answer, which is not served here.
 */
public class LocationSettingsResponse {
}
