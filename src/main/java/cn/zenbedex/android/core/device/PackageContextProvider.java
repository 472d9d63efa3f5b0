package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class PackageContextProvider implements ThrowingCallable{
    public final Context context;

    public PackageContextProvider(Context context) {
        this.context = context;
    }

    public static PackageContextProvider of(Context context){
        return new PackageContextProvider(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadAppVersion(context);
    }
}
