package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ContextSupplierB implements Supplier {
    public final Context context;

    public ContextSupplierB(Context context) {
        this.context = context;
    }

    public static ContextSupplierB create(Context context) {
        return new ContextSupplierB(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.collectContextState(context);
    }
}
