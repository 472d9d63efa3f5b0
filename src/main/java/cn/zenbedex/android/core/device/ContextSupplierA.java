package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ContextSupplierA implements Supplier {
    public final Context context;

    public ContextSupplierA(Context context) {
        this.context = context;
    }

    public static ContextSupplierA create(Context context) {
        return new ContextSupplierA(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.collectContextInfo(context);
    }
}
