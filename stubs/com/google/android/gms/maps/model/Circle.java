package com.google.android.gms.maps.model;

/**
 * Stand-in for a circle drawn on a Google map (play-services-maps needs the Google Play services app).
 */
public class Circle {
    public final CircleOptions options;
    public boolean removed;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }
}
