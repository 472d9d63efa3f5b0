package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Stateless ThrowingCallable, shared through INSTANCE or getInstance, whose call returns
 * DeviceBridge.loadAbis() and passes on anything it throws.
 */
public final class ThrowingProducer implements ThrowingCallable {
    public static ThrowingProducer INSTANCE = new ThrowingProducer();

    public static ThrowingProducer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call()
            throws Throwable {
        return DeviceBridge.loadAbis();
    }
}
