package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ContextSupplierE implements Supplier {
    public final Context context;

    public ContextSupplierE(Context context) {
        this.context = context;
    }

    public static ContextSupplierE create(Context context) {
        return new ContextSupplierE(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.collectContextAttributes(context);
    }
}
