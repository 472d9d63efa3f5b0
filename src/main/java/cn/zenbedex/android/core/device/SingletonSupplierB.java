package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class SingletonSupplierB implements Supplier {
    public static SingletonSupplierB instance = new SingletonSupplierB();

    public static SingletonSupplierB getInstance() {
        return instance;
    }

    @Override
    public Object call() throws Throwable {
        return DeviceBridge.collectDeviceState();
    }
}
