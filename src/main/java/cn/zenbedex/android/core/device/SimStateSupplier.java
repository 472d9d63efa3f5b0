/*
 * Keeps a context and runs DeviceBridge.loadSimState with it only when call() is invoked,
 * returning the result as an Object for SupplierHolder.Supplier.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class SimStateSupplier implements Supplier {
    public final Context context;

    public SimStateSupplier(Context context) {
        this.context = context;
    }

    public static SimStateSupplier create(Context context) {
        return new SimStateSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadSimState(context);
    }
}
