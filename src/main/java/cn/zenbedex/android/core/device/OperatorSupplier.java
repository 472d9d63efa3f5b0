/*
 * Keeps a context and calls DeviceBridge.loadOperator with it only when call() runs, returning
 * that result untyped as a SupplierHolder.Supplier.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class OperatorSupplier implements Supplier {
    public final Context context;

    public OperatorSupplier(Context context) {
        this.context = context;
    }

    public static OperatorSupplier create(Context context) {
        return new OperatorSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadOperator(context);
    }
}
