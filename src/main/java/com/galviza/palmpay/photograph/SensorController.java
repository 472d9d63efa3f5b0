/*
 * Watches the accelerometer to detect when the device has moved and then settled, and calls
 * CameraFocusListener.onFocus once for each settle. Each reading is truncated to whole units per
 * axis and compared with the previous one. A change larger than 1 marks motion; anything smaller
 * counts as still. The first still reading after motion starts a timer, and the first still
 * reading more than 500 ms later fires onFocus. The constructor only looks up the sensor, so
 * readings arrive only after the caller registers this listener with sensorManager.
 */
package com.galviza.palmpay.photograph;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class SensorController implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public int lastX, lastY, lastZ;
    public boolean suspended = false;
    public boolean focusPending = false;
    public long lastStableTime = 0L;
    public static SensorController instance;
    /**
     * 0 means no baseline yet, 1 means still, and 2 means moving.
     */
    public int motionState = 0;//刚开始状态
    public CameraFocusListener focusListener;

    public SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public interface CameraFocusListener {
        void onFocus();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }

        // While suspended, the state drops back to 0, so the first reading after resuming only
        // sets a new baseline.
        if (suspended) {
            motionState = 0;
            focusPending = false;
            lastX = 0;
            lastY = 0;
            lastZ = 0;
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Truncating to int drops fractions, so jitter under one unit per axis reads as no
            // change.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];

            Calendar now = Calendar.getInstance();
            long stamp = now.getTimeInMillis();
            int second = now.get(Calendar.SECOND);
            if (motionState == 0) {
                lastStableTime = stamp;
                motionState = 1;
            } else {

                int px = Math.abs(lastX - x);
                int py = Math.abs(lastY - y);
                int pz = Math.abs(lastZ - z);
                //计算加速度偏移的总量
                double pp = Math.sqrt(px * px + py * py + pz * pz);
                if (pp > 1) {
                    motionState = 2;
                } else {
                    // The timer restarts each time the device settles after movement, so movement
                    // within the 500 ms postpones focus.
                    if (motionState == 2) {
                        lastStableTime = stamp;
                        focusPending = true;
                    }
                    // focusPending is cleared on firing, so one settle triggers onFocus only once.
                    if (focusPending && (stamp - lastStableTime) > 500 && !suspended) {
                        focusPending = false;
                        if (focusListener != null)
                            focusListener.onFocus();
                    }
                    motionState = 1;

                }
            }

            lastX = x;
            lastY = y;
            lastZ = z;
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
