package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker images (Google Maps is not served here).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
