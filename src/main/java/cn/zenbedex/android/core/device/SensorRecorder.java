package cn.zenbedex.android.core.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records a small sample of accelerometer, gravity, magnetic, gyroscope, light and orientation
 * values into static lists shared by every instance. onSensorChanged throttles each type by its
 * own minimum interval and stores accepted values as strings. The synchronized getters return each
 * list's toString form, and clearAllReadings empties the lists for a new capture.
 */
public class SensorRecorder implements SensorEventListener {
    /**
     * CopyOnWriteArrayList lets the getters iterate while sensor callbacks add; onSensorChanged
     * caps each list at five entries.
     */
    public static final List gravityReadings = new CopyOnWriteArrayList();
    public static final List accelReadings = new CopyOnWriteArrayList();
    public static final List magneticReadings = new CopyOnWriteArrayList();
    public static final List gyroReadings = new CopyOnWriteArrayList();
    public static final List lightReadings = new CopyOnWriteArrayList();
    public static final List orientationReadings = new CopyOnWriteArrayList();
    /**
     * Wall-clock milliseconds of the last accepted event per type; they start at 0, so the first
     * event of each type passes the throttle.
     */
    public static long lastAccelTime;
    public static long lastGravityTime;
    public static long lastMagneticTime;
    public static long lastGyroTime;
    public static long lastLightTime;
    public static long lastOrientationTime;
    /**
     * Copies of the first magnetic and accelerometer arrays seen; they are set only while null and
     * clearAllReadings leaves them, so they keep the earliest reading.
     */
    public static float[] lastMagneticValues;
    public static float[] lastAccelValues;
    /**
     * Minimum gaps in milliseconds: 40 for the accelerometer, 80 for gravity, magnetic field,
     * gyroscope and light, and 50 for orientation.
     */
    private static long MIN_ACCEL_TIME = 0x28;
    private static long DELAY_GRAVITY = 0x50;
    private static long DELAY_MAGNETIC = 0x50;
    private static long DELAY_GYRO = 0x50;
    private static long DELAY_LIGHT = 0x50;
    private static long DELAY_ORIENTATION = 0x32;

    public SensorRecorder() {
    }

    /**
     * Only the lists are emptied; the timestamps and saved first arrays stay, so throttling
     * carries on across a clear.
     */
    public static void clearAllReadings() {
        accelReadings.clear();
        gravityReadings.clear();
        magneticReadings.clear();
        gyroReadings.clear();
        lightReadings.clear();
        orientationReadings.clear();
    }

    /**
     * Each getter returns the list's bracketed, comma-separated toString, such as [a, b], or []
     * when nothing was recorded.
     */
    public static synchronized String getGravityReadings() {
        return gravityReadings.toString();
    }

    public static synchronized String getLightReadings() {
        return lightReadings.toString();
    }

    public static synchronized String getGyroReadings() {
        return gyroReadings.toString();
    }

    public static synchronized String getMagneticReadings() {
        return magneticReadings.toString();
    }

    public static synchronized String getOrientationReadings() {
        return orientationReadings.toString();
    }

    public static synchronized String getAccelReadings() {
        return accelReadings.toString();
    }

    // Samples each sensor type at a throttled rate and keeps at most five readings per type.
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The comparison is strict: with lastAccelTime 1000, an event at 1040 gives 40,
                // which is not over 40, so it is skipped; one at 1041 is accepted.
                if (System.currentTimeMillis() - lastAccelTime > MIN_ACCEL_TIME) {
                    final float[] values = event.values;
                    final float ax = values[0];
                    final float ay = values[1];
                    final float az = values[2];
                    if (lastAccelValues == null) {
                        // The array is cloned because the framework may reuse the event object for
                        // later callbacks.
                        lastAccelValues = values.clone();
                    }
                    // Once five readings exist, later events are still timed but not stored.
                    if (accelReadings.size() < 5) {
                        accelReadings.add(String.format(decodeString("", 78), ax, ay, az));
                    }
                    // The timestamp moves even when the list is full, so the interval counts from
                    // the latest sampled event.
                    lastAccelTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GYROSCOPE:
                if (System.currentTimeMillis() - lastGyroTime > DELAY_GYRO) {
                    final float[] values = event.values;
                    // Gyroscope, orientation and gravity values are widened to double before
                    // formatting; accelerometer and magnetic values go in as float.
                    final double gx = (double) values[0];
                    final double gy = (double) values[1];
                    final double gz = (double) values[2];
                    if (gyroReadings.size() < 5) {
                        gyroReadings.add(String.format(decodeString("", 51), gx, gy, gz));
                    }
                    lastGyroTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_LIGHT:
                if (System.currentTimeMillis() - lastLightTime > DELAY_LIGHT) {
                    // Light is truncated to an int, so 12.9 lux is stored as 12.
                    final int lightValue = (int) event.values[0];
                    if (lightReadings.size() < 5) {
                        lightReadings.add(String.valueOf(lightValue));
                    }
                    lastLightTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (System.currentTimeMillis() - lastMagneticTime > DELAY_MAGNETIC) {
                    final float[] values = event.values;
                    final float mx = values[0];
                    final float my = values[1];
                    final float mz = values[2];
                    if (lastMagneticValues == null) {
                        lastMagneticValues = values.clone();
                    }
                    if (magneticReadings.size() < 5) {
                        magneticReadings.add(String.format(decodeString("", 66), mx, my, mz));
                    }
                    lastMagneticTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_ORIENTATION:
                if (System.currentTimeMillis() - lastOrientationTime > DELAY_ORIENTATION) {
                    final float[] values = event.values;
                    final double az = (double) values[0];
                    final double pitch = (double) values[1];
                    final double roll = (double) values[2];
                    if (orientationReadings.size() < 5) {
                        orientationReadings.add(String.format(decodeString("", 15), az, pitch, roll));
                    }
                    lastOrientationTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GRAVITY:
                if (System.currentTimeMillis() - lastGravityTime > DELAY_GRAVITY) {
                    final float[] values = event.values;
                    final double gx = (double) values[0];
                    final double gy = (double) values[1];
                    final double gz = (double) values[2];
                    if (gravityReadings.size() < 5) {
                        gravityReadings.add(String.format(decodeString("", 123), gx, gy, gz));
                    }
                    lastGravityTime = System.currentTimeMillis();
                }
                break;
            default:
                break;
        }
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the previous byte and a key.
    public static String decodeString(String encodedData, int keyByte) {
        try {
            // Two characters make one byte, and a trailing odd character is ignored.
            int length = encodedData.length() / 2;
            char[] chars = encodedData.toCharArray();
            byte[] decoded = new byte[length];
            for (int y = 0; y < length; y++) {
                int pos = y * 2;
                // Each character's position in the digit table gives a nibble, and the first one
                // is shifted into the high four bits.
                decoded[y] = (byte) ((("".indexOf(chars[pos]) << 4)) | "".indexOf(chars[pos + 1]));
            }
            byte mask = (byte) (keyByte ^ 5);
            // The first byte uses only this fixed constant, not the key-derived mask.
            decoded[0] = (byte) (decoded[0] ^ 0x4d);
            byte prev = decoded[0];
            for (int pos = 1; pos < length; pos++) {
                byte temp = decoded[pos];
                decoded[pos] = (byte) (prev ^ decoded[pos] ^ mask);
                // prev takes the encoded byte saved in temp, not the decoded one, so each byte is
                // unmasked with its encoded predecessor.
                prev = temp;
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
