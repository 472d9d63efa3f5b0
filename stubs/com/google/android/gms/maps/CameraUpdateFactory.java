package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' camera moves (play-services-maps needs the Google Play services app).
 */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /** Centres on the bounds and keeps the zoom. */
    public static CameraUpdate newLatLngBounds(com.google.android.gms.maps.model.LatLngBounds bounds, int padding) {
        return new CameraUpdate(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2), -1);
    }

    public static CameraUpdate newLatLngBounds(com.google.android.gms.maps.model.LatLngBounds bounds, int width, int height, int padding) {
        return newLatLngBounds(bounds, padding);
    }
}
