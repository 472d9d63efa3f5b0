package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Holds a Context and, when called, returns DeviceBridge.loadOperator for it, so the lookup runs
 * wherever ThrowingCallable tasks are executed. of simply calls the constructor.
 */
public final class ContextProducer
        implements ThrowingCallable {
    public final Context context;

    public ContextProducer(Context context) {
        this.context = context;
    }

    public static ContextProducer of(Context context) {
        return new ContextProducer(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadOperator(context);
    }
}
