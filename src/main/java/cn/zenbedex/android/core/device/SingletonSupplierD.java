package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class SingletonSupplierD implements Supplier {
    public static SingletonSupplierD instance = new SingletonSupplierD();

    public static SingletonSupplierD getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return DeviceBridge.collectDeviceProperties();
    }
}
