package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' gesture and control settings (play-services-maps needs the Google Play services app).
 */
public class UiSettings {
    public boolean scrollGesturesEnabled = true;
    public boolean myLocationButtonEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
