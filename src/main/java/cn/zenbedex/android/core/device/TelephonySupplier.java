/*
 * Binds a Context and a TelephonyManager into a ThrowingCallable whose call passes both to
 * DeviceBridge.loadImei, so the IMEI lookup happens only when the callable is run.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

public final class TelephonySupplier implements ThrowingCallable {
    public final Context context;
    /**
     * The caller provides this, so the manager queried is whichever instance the caller passes in.
     */
    public final TelephonyManager telephonyManager;

    public TelephonySupplier(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonySupplier create(Context context, TelephonyManager telephonyManager) {
        return new TelephonySupplier(context, telephonyManager);
    }

    @Override // cn.zenbedex.android.core.concurrent.ThrowingCallable
    public Object call() {
        return DeviceBridge.loadImei(this.context, this.telephonyManager);
    }
}
