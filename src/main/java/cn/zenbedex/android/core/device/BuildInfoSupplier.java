/*
 * Shared, stateless ThrowingCallable whose call returns DeviceBridge.loadBuildInfo; it holds no
 * context, so one instance serves every caller.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class BuildInfoSupplier implements ThrowingCallable {
    public static BuildInfoSupplier INSTANCE = new BuildInfoSupplier();

    /**
     * Returns the shared instance rather than a new one.
     */
    public static BuildInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadBuildInfo();
    }
}
