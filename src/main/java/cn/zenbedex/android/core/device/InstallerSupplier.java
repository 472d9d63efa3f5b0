/*
 * Holds a context and runs DeviceBridge.loadInstaller with it only when call() is invoked,
 * returning the result untyped as a SupplierHolder.Supplier.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class InstallerSupplier implements Supplier {
    public final Context context;

    public InstallerSupplier(Context context) {
        this.context = context;
    }

    public static InstallerSupplier create(Context context) {
        return new InstallerSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadInstaller(context);
    }
}
