/*
 * Context-free supplier for DeviceBridge.loadStorage, shared through one static instance and run
 * again on each call.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class StorageSupplier implements Supplier {
    public static StorageSupplier instance = new StorageSupplier();

    public static StorageSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadStorage();
    }
}
