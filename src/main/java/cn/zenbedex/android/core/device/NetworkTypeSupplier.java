/*
 * Holds a context so that DeviceBridge.loadNetworkType runs only when call() is invoked, and
 * returns its result as an Object through SupplierHolder.Supplier.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class NetworkTypeSupplier implements Supplier {
    public final Context context;

    public NetworkTypeSupplier(Context context) {
        this.context = context;
    }

    public static NetworkTypeSupplier create(Context context) {
        return new NetworkTypeSupplier(context);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadNetworkType(context);
    }
}
