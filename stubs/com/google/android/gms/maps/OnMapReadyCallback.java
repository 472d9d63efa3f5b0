package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' ready callback (play-services-maps needs the Google Play services app).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
