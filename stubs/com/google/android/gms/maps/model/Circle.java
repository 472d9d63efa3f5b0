package com.google.android.gms.maps.model;

/**
 * Stand-in for a circle drawn on a Google map, which is not served here.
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
