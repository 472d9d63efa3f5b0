package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google Maps' map, which is not served here (SupportMapFragment never hands one
 * out). It only keeps what is set on it.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public int mapType;
    public final UiSettings uiSettings = new UiSettings();

    public void setMapType(int type) {
        this.mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void animateCamera(CameraUpdate update) {
    }
}
