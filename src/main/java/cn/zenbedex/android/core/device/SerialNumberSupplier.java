/*
 * Shared, stateless ThrowingCallable whose call returns DeviceBridge.loadSerialNumber, so the
 * lookup waits until the callable is run.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class SerialNumberSupplier implements ThrowingCallable {
    public static SerialNumberSupplier INSTANCE = new SerialNumberSupplier();

    /**
     * Declared to return ThrowingCallable, so callers see only the interface.
     */
    public static ThrowingCallable getInstance() {
        return INSTANCE;
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public final Object call() {
        return DeviceBridge.loadSerialNumber();
    }
}
