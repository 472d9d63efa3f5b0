/*
 * Binds a Context and a LocationManager into a ThrowingCallable whose call passes both to
 * DeviceBridge.loadLocationProviders, so the lookup waits until the callable is run.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class CellLocationSupplier implements ThrowingCallable {
    public final Context context;
    /**
     * The caller supplies this rather than it being looked up here, so the caller decides which
     * manager is queried.
     */
    public final LocationManager locationManager;

    public CellLocationSupplier(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static CellLocationSupplier create(Context context, LocationManager locationManager) {
        return new CellLocationSupplier(context, locationManager);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadLocationProviders(this.context, this.locationManager);
    }
}
