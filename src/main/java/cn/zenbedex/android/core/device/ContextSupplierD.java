package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ContextSupplierD implements Supplier {
    public final Context context;

    public ContextSupplierD(Context context) {
        this.context = context;
    }

    public static ContextSupplierD create(Context context) {
        return new ContextSupplierD(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.collectContextProperties(context);
    }
}
