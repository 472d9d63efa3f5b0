/*
 * Defers a memory-info load behind the Supplier interface. The Context and ActivityManager are
 * stored at construction, and create only calls the constructor. Each call() passes them to
 * DeviceBridge.loadMemoryInfo and returns its result.
 */
package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class ActivityManagerSupplier implements Supplier {
    public final Context context;
    public final ActivityManager activityManager;

    public ActivityManagerSupplier(Context context, ActivityManager am) {
        this.context = context;
        this.activityManager = am;
    }

    public static ActivityManagerSupplier create(Context context, ActivityManager am) {
        return new ActivityManagerSupplier(context, am);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadMemoryInfo(context, activityManager);
    }
}
