package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class SingletonSupplierA implements Supplier {
    public static SingletonSupplierA instance = new SingletonSupplierA();

    public static SingletonSupplierA getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return DeviceBridge.collectDeviceInfo();
    }
}
