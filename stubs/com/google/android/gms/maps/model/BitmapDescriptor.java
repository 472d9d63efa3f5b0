package com.google.android.gms.maps.model;

/**
 * Stand-in for a Google Maps marker image (Google Maps is not served here).
 */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
