package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class ActivityContextProvider  implements ThrowingCallable{

    public Context context;

    public ActivityContextProvider(Context context){
        this.context = context;
    }

    public static ActivityContextProvider of(Context context){
        return new ActivityContextProvider(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.activityValue(context);
    }
}
