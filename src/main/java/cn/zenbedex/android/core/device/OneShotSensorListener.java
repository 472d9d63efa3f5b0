package cn.zenbedex.android.core.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Passes the x, y and z values of a gyroscope event to sink and then detaches from sensorManager.
 * Both public fields must be set before registering, or the first event fails on a null reference.
 */
public final class OneShotSensorListener implements SensorEventListener {
    public cn.zenbedex.android.core.envdata.SensorSink sink;
    public SensorManager sensorManager;

    // Forwards a single gyroscope reading, then stops listening.
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            sink.onSensorValues(values[0], values[1], values[2]);
        }
        // Unregistering happens for any sensor type, so if another sensor on this listener fires
        // first, no gyroscope values reach sink.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
