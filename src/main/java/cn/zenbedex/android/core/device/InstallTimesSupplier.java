/*
 * Defers DeviceBridge.loadInstallTimes on the held context until call() runs, and hands its result
 * back as a plain Object through the SupplierHolder.Supplier interface.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class InstallTimesSupplier implements Supplier {
    public final Context context;

    public InstallTimesSupplier(Context context) {
        this.context = context;
    }

    /**
     * Static factory that does the same as the constructor, so it can be passed as a method
     * reference.
     */
    public static InstallTimesSupplier create(Context context) {
        return new InstallTimesSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadInstallTimes(context);
    }
}
