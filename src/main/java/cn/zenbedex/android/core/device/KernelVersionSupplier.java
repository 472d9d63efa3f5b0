/*
 * Supplier for DeviceBridge.loadKernelVersion, which needs no context, so one shared instance
 * serves every caller.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class KernelVersionSupplier implements Supplier {
    public static KernelVersionSupplier instance = new KernelVersionSupplier();

    public static KernelVersionSupplier getInstance() {
        return instance;
    }

    /**
     * The load runs again on each call.
     */
    @Override
    public Object call() {
        return DeviceBridge.loadKernelVersion();
    }
}
