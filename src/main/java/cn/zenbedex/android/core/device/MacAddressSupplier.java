/*
 * Holds a Context and waits to call DeviceBridge.loadMacAddress until call runs, so the MAC
 * address lookup can be scheduled as a ThrowingCallable.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class MacAddressSupplier implements ThrowingCallable {
    public Context context;

    public MacAddressSupplier(Context context) {
        this.context = context;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MacAddressSupplier create(Context context) {
        return new MacAddressSupplier(context);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadMacAddress(this.context);
    }
}
