package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker options (play-services-maps needs the Google Play services app).
 */
public class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        this.icon = descriptor;
        return this;
    }
}
