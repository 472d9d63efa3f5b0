package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker images (play-services-maps needs the Google Play services app).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
