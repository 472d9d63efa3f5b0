/*
 * Captures a Context in a ThrowingCallable so that DeviceBridge.loadBluetoothAddress runs only
 * when call is invoked, not when the supplier is built.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class BluetoothAddressSupplier implements ThrowingCallable {
    public final Context context;

    public BluetoothAddressSupplier(Context context) {
        this.context = context;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static BluetoothAddressSupplier create(Context context) {
        return new BluetoothAddressSupplier(context);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadBluetoothAddress(this.context);
    }
}
