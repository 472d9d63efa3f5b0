package cn.zenbedex.android.core.envdata;

/**
 * Receives one reading of a sensor's three axes (OneShotSensorListener).
 */
public interface SensorSink {

    void onSensorValues(float x, float y, float z);
}
