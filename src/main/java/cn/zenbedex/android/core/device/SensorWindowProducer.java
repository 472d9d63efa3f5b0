package cn.zenbedex.android.core.device;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.core.concurrent.ThrowingCallable;

/**
 * Captures a Context with its SensorManager and WindowManager at construction. When called, it
 * passes all three unchanged to DeviceBridge.loadDisplayMetrics and returns whatever that
 * produces. The fields are final, so one instance always queries the same managers. create is a
 * static shorthand for the constructor.
 */
public final class SensorWindowProducer
        implements ThrowingCallable {
    public final Context context;
    public final SensorManager sensorManager;
    public final WindowManager windowManager;

    public SensorWindowProducer(Context context, SensorManager sensorManager, WindowManager windowManager) {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    public static SensorWindowProducer create(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return new SensorWindowProducer(context, sensorManager, windowManager);
    }

    @Override
    public Object call() {
        return DeviceBridge.loadDisplayMetrics(context, sensorManager, windowManager);
    }
}
