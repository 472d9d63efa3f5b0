package cn.zenbedex.android.core.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public class LocationChangeListener implements LocationListener {
    public boolean locationAvailable = false;

    public LocationChangeListener() {}

    @Override
    public void onLocationChanged(Location location) {
        if (location.getLatitude() == 0.0D && location.getLongitude() == 0.0D) {
            return;
        }
        this.locationAvailable = true;
    }

    @Override
    public void onProviderDisabled(String provider) {
        this.locationAvailable = false;
    }

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // 0: 服务不可用, 1: 暂时不可用
        if (status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            this.locationAvailable = false;
        }
    }
}
