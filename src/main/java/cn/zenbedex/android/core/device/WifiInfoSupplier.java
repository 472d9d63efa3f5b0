/*
 * Holds a Context and waits to call DeviceBridge.loadWifiIpAddress until call runs, returning the
 * Wi-Fi IP address as the result of a ThrowingCallable.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class WifiInfoSupplier implements ThrowingCallable {
    public final Context context;

    public WifiInfoSupplier(Context context) {
        this.context = context;
    }

    public static WifiInfoSupplier create(Context context) {
        return new WifiInfoSupplier(context);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() throws Throwable {
        return DeviceBridge.loadWifiIpAddress(this.context);
    }
}
