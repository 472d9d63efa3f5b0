package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Stateless ThrowingCallable, reached through INSTANCE or getInstance, whose call returns
 * DeviceBridge.loadTimeZone() and needs no context.
 */
public final class GeneralInfoProducer implements ThrowingCallable {
    public static GeneralInfoProducer INSTANCE = new GeneralInfoProducer();

    public static GeneralInfoProducer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return DeviceBridge.loadTimeZone();
    }
}
