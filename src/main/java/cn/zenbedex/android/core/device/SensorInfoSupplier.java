/*
 * Shared, stateless ThrowingCallable whose call returns DeviceBridge.loadSensorInfo; it needs no
 * context, so the single INSTANCE is reused.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class SensorInfoSupplier implements ThrowingCallable {
    public static SensorInfoSupplier INSTANCE = new SensorInfoSupplier();

    /**
     * Returns the shared instance.
     */
    public static SensorInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadSensorInfo();
    }
}
