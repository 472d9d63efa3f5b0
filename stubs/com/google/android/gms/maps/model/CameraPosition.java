package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' camera position (play-services-maps needs the Google Play services app): where the camera looks and
 * how close.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
