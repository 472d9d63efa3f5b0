package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Stateless ThrowingCallable, shared through INSTANCE or getInstance, whose call returns
 * DeviceBridge.loadLocale() without needing a context.
 */
public final class SingletonProducer implements ThrowingCallable {
    public static SingletonProducer INSTANCE = new SingletonProducer();

    public static SingletonProducer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadLocale();
    }
}
