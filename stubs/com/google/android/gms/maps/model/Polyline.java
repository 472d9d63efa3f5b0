package com.google.android.gms.maps.model;

/**
 * Stand-in for a line drawn on a Google map (play-services-maps needs the Google Play services app).
 */
public class Polyline {
    public final PolylineOptions options;
    public boolean removed;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }
}
