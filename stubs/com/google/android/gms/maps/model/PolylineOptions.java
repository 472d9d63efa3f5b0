package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' polyline options (play-services-maps needs the Google Play services app). It keeps what is set.
 */
public class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public int color;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            this.points.add(p);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
