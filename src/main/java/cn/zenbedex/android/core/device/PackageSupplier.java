package cn.zenbedex.android.core.device;

import android.content.Context;

public final class PackageSupplier implements SupplierHolder.Supplier {
    public final Context context;

    public PackageSupplier(Context context) {
        this.context = context;
    }

    public static PackageSupplier create(Context context) {
        return new PackageSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.getInstance(this.context);
    }
}
