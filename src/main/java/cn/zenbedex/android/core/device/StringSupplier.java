package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class StringSupplier implements Supplier {
    public static String value;
    public static StringSupplier instance = new StringSupplier();

    public static StringSupplier create(String str) {
        value = str;
        return instance;
    }

    @Override
    public Object call() {
        return value;
    }
}
