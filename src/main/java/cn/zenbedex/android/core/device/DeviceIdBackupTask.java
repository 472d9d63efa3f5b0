package cn.zenbedex.android.core.device;

import android.content.Context;

/**
 * Backs a device id up, encrypted, in the three places DeviceIdManager.generateDeviceId reads it
 * back from: the preferences (segment 1), the files folder (2) and external storage (3).
 */
public final class DeviceIdBackupTask implements Runnable {
    private final Context context;
    private final String deviceId;

    public DeviceIdBackupTask(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        DeviceIdManager.saveIdToPreferences(context, DeviceIdManager.encryptValue(1, deviceId));
        DeviceIdManager.saveIdToFilesDir(context, DeviceIdManager.encryptValue(2, deviceId));
        DeviceIdManager.saveId(context, DeviceIdManager.encryptValue(3, deviceId));
    }
}
