package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' circle options (play-services-maps needs the Google Play services app). It keeps what is set.
 */
public class CircleOptions {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int fillColor;
    public boolean clickable;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }
}
