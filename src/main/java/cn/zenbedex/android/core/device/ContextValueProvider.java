package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class ContextValueProvider implements ThrowingCallable{

    public Context context;

    public ContextValueProvider(Context context) {
        this.context = context;
    }

    public static ContextValueProvider of(Context context) {
        return new ContextValueProvider(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadPackageName(context);
    }
}
