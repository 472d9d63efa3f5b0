package com.google.android.gms.maps.model;

/**
 * Stand-in for a Google Maps marker image (play-services-maps needs the Google Play services app).
 */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
