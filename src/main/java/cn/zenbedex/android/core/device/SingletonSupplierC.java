package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class SingletonSupplierC implements Supplier {
    public static SingletonSupplierC instance = new SingletonSupplierC();

    public static SingletonSupplierC getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return DeviceBridge.collectDeviceDetails();
    }
}
