package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' projection between the map and the screen (play-services-maps needs the Google Play services app).
 * It maps a plain equirectangular grid around the camera: 2^zoom * 256 pixels per 360 degrees.
 */
public class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return Math.pow(2, map.cameraPosition.zoom) * 256 / 360.0;
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = map.cameraPosition.target;
        double k = pixelsPerDegree();
        return new Point((int) Math.round((latLng.longitude - c.longitude) * k),
                (int) Math.round((c.latitude - latLng.latitude) * k));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.cameraPosition.target;
        double k = pixelsPerDegree();
        return new LatLng(c.latitude - point.y / k, c.longitude + point.x / k);
    }
}
