/*
 * Shared, stateless ThrowingCallable whose call returns DeviceBridge.loadBuildId, so the lookup
 * waits until the callable is run.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class DeviceIdSupplier implements ThrowingCallable {
    public static DeviceIdSupplier INSTANCE = new DeviceIdSupplier();

    /**
     * Hands back the single shared instance.
     */
    public static DeviceIdSupplier getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadBuildId();
    }
}
