package cn.zenbedex.android.core.device;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class LocationChangeListener implements LocationListener {
    public boolean locationAvailable = false;

    public LocationChangeListener() {}

    @Override
    public void onLocationChanged(Location paramLocation) {
        if (paramLocation.getLatitude() == 0.0D && paramLocation.getLongitude() == 0.0D) {
            return;
        }
        this.locationAvailable = true;
    }

    @Override
    public void onProviderDisabled(String paramString) {
        this.locationAvailable = false;
    }

    @Override
    public void onProviderEnabled(String paramString) {}

    @Override
    public void onStatusChanged(String paramString, int code, Bundle paramBundle) {
        // 0: 服务不可用, 1: 暂时不可用
        if (code == 0 || code == 1) {
            this.locationAvailable = false;
        }
    }
}
