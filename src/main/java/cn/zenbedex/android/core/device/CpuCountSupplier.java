/*
 * Supplies the number of processors the Java runtime reports, through DeviceBridge.loadCpuCount,
 * from one shared instance used as the "cpu" reading.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class CpuCountSupplier implements Supplier {
    public static CpuCountSupplier instance = new CpuCountSupplier();

    public static CpuCountSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadCpuCount();
    }
}
