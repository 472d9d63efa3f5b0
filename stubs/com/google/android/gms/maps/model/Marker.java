package com.google.android.gms.maps.model;

/**
 * Stand-in for a Google Maps marker (play-services-maps needs the Google Play services app).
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
