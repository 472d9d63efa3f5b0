package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Wraps a Context so that whatever runs ThrowingCallable instances can later get
 * DeviceBridge.loadAdbEnabled for that context. create is a static shorthand for the constructor.
 */
public final class ContextExtrasProducer
        implements ThrowingCallable {
    public final Context context;

    public ContextExtrasProducer(Context context) {
        this.context = context;
    }

    public static ContextExtrasProducer create(Context context) {
        return new ContextExtrasProducer(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadAdbEnabled(context);
    }
}
