package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class NullValueProvider implements ThrowingCallable{
    public static  NullValueProvider INSTANCE = new NullValueProvider();

    public static NullValueProvider getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call() throws Throwable {
        return DeviceBridge.loadProxy();
    }
}
