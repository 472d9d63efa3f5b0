/*
 * Supplies whether a debugger is attached to this process, through
 * DeviceBridge.loadDebuggerConnected, from one shared instance used as the "debugger" reading.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class DebuggerSupplier implements Supplier {
    public static DebuggerSupplier instance = new DebuggerSupplier();

    public static DebuggerSupplier getInstance() {
        return instance;
    }

    @Override
    public Object call() throws Throwable {
        return DeviceBridge.loadDebuggerConnected();
    }
}
