package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class DefaultValueProvider implements ThrowingCallable{
    public static DefaultValueProvider INSTANCE = new DefaultValueProvider();

    public static DefaultValueProvider getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadCurrentTime();
    }
}
