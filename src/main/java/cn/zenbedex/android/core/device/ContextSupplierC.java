package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ContextSupplierC implements Supplier {
    public final Context context;

    public ContextSupplierC(Context context) {
        this.context = context;
    }

    public static ContextSupplierC create(Context context) {
        return new ContextSupplierC(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.collectContextDetails(context);
    }
}
