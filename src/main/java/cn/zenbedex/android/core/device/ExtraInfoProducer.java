package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Stateless ThrowingCallable whose call returns DeviceBridge.loadUptime(); the non-final static
 * INSTANCE is what getInstance hands out.
 */
public final class ExtraInfoProducer implements ThrowingCallable {
    public static ExtraInfoProducer INSTANCE = new ExtraInfoProducer();

    public static ExtraInfoProducer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Throwable {
        return DeviceBridge.loadUptime();
    }
}
