package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class ConstantValueProvider implements ThrowingCallable {

    public static ConstantValueProvider INSTANCE = new ConstantValueProvider();

    public static ConstantValueProvider getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadSdkVersion();
    }
}
