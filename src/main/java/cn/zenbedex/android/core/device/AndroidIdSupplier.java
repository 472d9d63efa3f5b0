/*
 * Wraps a Context in a ThrowingCallable whose call passes it to DeviceBridge.loadAndroidId, so the
 * Android ID lookup waits until the callable is run.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class AndroidIdSupplier implements ThrowingCallable {
    /**
     * Public and not final, so it can be reassigned before call reads it.
     */
    public Context context;

    public AndroidIdSupplier(Context context) {
        this.context = context;
    }

    public static AndroidIdSupplier create(Context context) {
        return new AndroidIdSupplier(context);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadAndroidId(this.context);
    }
}
