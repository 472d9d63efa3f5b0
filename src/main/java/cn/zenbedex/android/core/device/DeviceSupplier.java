package cn.zenbedex.android.core.device;

import android.content.Context;

public final class DeviceSupplier implements SupplierHolder.Supplier {
    public final Context context;

    public DeviceSupplier(Context context) {
        this.context = context;
    }

    public static DeviceSupplier create(Context context) {
        return new DeviceSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadDebuggable(this.context);
    }
}
