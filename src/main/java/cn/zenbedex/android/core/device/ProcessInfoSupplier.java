/*
 * Shared, stateless ThrowingCallable whose call returns DeviceBridge.loadProcessInfo; it needs no
 * context, so the single INSTANCE is reused.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class ProcessInfoSupplier implements ThrowingCallable {
    public static ProcessInfoSupplier INSTANCE = new ProcessInfoSupplier();

    /**
     * Returns the shared instance.
     */
    public static ProcessInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadProcessInfo();
    }
}
