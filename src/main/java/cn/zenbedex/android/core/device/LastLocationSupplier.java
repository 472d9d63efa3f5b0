/*
 * Captures a Context and a LocationManager so that call can later ask
 * DeviceBridge.loadLastLocation for the last location, which keeps the query waiting until the
 * callable is run.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class LastLocationSupplier implements ThrowingCallable {
    /**
     * Not final, unlike locationManager, so it can be reassigned before call reads it.
     */
    public Context context;
    public final LocationManager locationManager;

    public LastLocationSupplier(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static LastLocationSupplier create(Context context, LocationManager locationManager) {
        return new LastLocationSupplier(context, locationManager);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadLastLocation(this.context, this.locationManager);
    }
}
