package com.google.android.gms.maps.model;

/**
 * Stand-in for a Google Maps marker (Google Maps is not served here).
 */
public class Marker {
    public final MarkerOptions options;
    public boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        removed = true;
    }
}
