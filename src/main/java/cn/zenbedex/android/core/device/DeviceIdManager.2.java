package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import cn.zenbedex.android.core.appinfo.PermissionChecker;
import cn.zenbedex.android.core.appinfo.PreferenceHelper;
import cn.zenbedex.android.core.appinfo.StringUtil2;
import cn.zenbedex.android.core.crypto.AesCipher;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 设备ID读取：依次从系统设置、偏好、共享存储和外部存储中查找
 */
public class DeviceIdManager {
    public static final String storeKey = decodeObfuscated("", 2);
    public static final String fileName = decodeObfuscated("", 54);
    public static final String idCounts = decodeObfuscated("", 60);
    public static final String failFlags = decodeObfuscated("", 123);
    public static final String PREFIX_0 = decodeObfuscated("", 23);
    public static final String PREFIX_1 = decodeObfuscated("", 61);
    public static final String PREFIX_2 = decodeObfuscated("", 9);
    public static final String PREFIX_3 = decodeObfuscated("", 75);

    public static String stripPrefix(String with_prefix_data, int prefix_id) {
        String without_prefix_data = with_prefix_data;
        if (with_prefix_data != null) {
            if (prefix_id == 0 && with_prefix_data.startsWith(PREFIX_0)) {
                without_prefix_data = with_prefix_data.substring(8);
            } else if (prefix_id == 1 && with_prefix_data.startsWith(PREFIX_1)) {
                without_prefix_data = with_prefix_data.substring(8);
            } else if (prefix_id == 2 && with_prefix_data.startsWith(PREFIX_2)) {
                without_prefix_data = with_prefix_data.substring(8);
            } else if (prefix_id == 3 && with_prefix_data.startsWith(PREFIX_3)) {
                without_prefix_data = with_prefix_data.substring(8);
            } else {
                without_prefix_data = "";
            }
        }
        return without_prefix_data;
    }

    public static String resolveSegment(String raw, int pos) {
        String resolved = "";
        if (!StringUtil2.isEmpty(raw)) {
            if (pos == 0) {
                resolved = AesCipher.decryptWithSeed(raw, PREFIX_0);
            } else if (pos == 1) {
                resolved = AesCipher.decryptWithSeed(raw, PREFIX_1);
            } else if (pos == 2) {
                resolved = AesCipher.decryptWithSeed(raw, PREFIX_2);
            } else if (pos == 3) {
                resolved = AesCipher.decryptWithSeed(raw, PREFIX_3);
            }
        }
        return resolved;
    }

    public static String generateDeviceId(Context context) {
        String filesId = readStoredId(context);
        String[] candidates = new String[4];
        candidates[0] = stripPrefix(resolveSegment(filesId, 0), 0);
        candidates[1] = stripPrefix(resolveSegment(readFilesDirId(context), 1), 1);
        candidates[2] = stripPrefix(resolveSegment(findStoredId(failFlags), 2), 2);
        candidates[3] = stripPrefix(resolveSegment(readExternalStorageId(failFlags), 3), 3);
        String validPart = "";
        int i = 0;
        while (true) {
            if (i >= candidates.length) {
                break;
            }
            String part = candidates[i];
            if (StringUtil2.isEmpty(part)) {
                i++;
            } else {
                validPart = part;
                break;
            }
        }
        if (StringUtil2.isEmpty(validPart)) {
            validPart = (String) PreferenceHelper.getValueFromFile(context, idCounts, fileName, "");
        }
        return validPart;
    }

    public static String readFilesDirId(Context context) {
        return (String) PreferenceHelper.getPrefValue(context, storeKey, "");
    }

    public static String readStoredId(Context context) {
        String storedId = "";
        if (PermissionChecker.checkPermission(context, "")) {
            storedId = Settings.System.getString(context.getContentResolver(), storeKey);
        }
        return storedId != null ? storedId : "";
    }

    public static String findStoredId(String name) {
        File fileDir = new File(decodeObfuscated("", 68));
        String id = "";
        String result = "";
        if (fileDir.canWrite()) {
            result = readFile(new File(fileDir, name));
            if (!StringUtil2.isEmpty(result)) {
                return result;
            }
        }
        String[] fileList = HelperJNI.td_listfiles(decodeObfuscated("", 107), 10);
        if (fileList != null) {
            for (int i = 0; i < fileList.length && fileList[i] != null; i++) {
                File cacheDir = new File(fileList[i]);
                if (!decodeObfuscated("", 13).equals(cacheDir.getAbsolutePath())) {
                    if (cacheDir.canWrite()) {
                        result = readFile(new File(cacheDir, name));
                        if (!StringUtil2.isEmpty(result)) {
                            return result;
                        }
                    }
                    String[] subFiles = HelperJNI.td_listfiles(cacheDir.getAbsolutePath(), 10);
                    if (subFiles != null) {
                        for (int j = 0; j < subFiles.length && subFiles[j] != null; j++) {
                            File subFile = new File(subFiles[j]);
                            if (subFile.canWrite()) {
                                result = readFile(new File(subFile, name));
                                if (!StringUtil2.isEmpty(result)) {
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
            if (result != null) {
                id = result;
            }
        }
        return id;
    }

    public static String readExternalStorageId(String name) {
        String state = Environment.getExternalStorageState();
        String storedId = "";
        if ("".equals(state)) {
            File externalStorage = Environment.getExternalStorageDirectory();
            File externalFile = new File(externalStorage, name);
            storedId = readFile(externalFile);
        }
        return storedId;
    }

    public static String readFile(File file) {
        String id = "";
        try {
            if (file.exists() && file.canRead()) {
                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int count = fis.read(buffer);
                fis.close();
                if (count > 0) {
                    id = new String(buffer, 0, count, decodeObfuscated("", 89));
                }
            }
            return id;
        } catch (IOException e) {
            return "";
        }
    }

    public static String decodeObfuscated(String data, int mode) {
        try {
            int length = data.length();
            int length2 = length / 2;
            char[] array = data.toCharArray();
            byte[] bytes = new byte[length2];
            for (int i = 0; i < length2; i++) {
                int index = i * 2;
                bytes[i] = (byte) ((("".indexOf(array[index]) << 4) | "".indexOf(array[index + 1])) & 255);
            }
            byte secret = (byte) (mode ^ 6);
            bytes[0] = (byte) (bytes[0] ^ 70);
            byte b = bytes[0];
            for (int i3 = 1; i3 < length2; i3++) {
                byte b2 = bytes[i3];
                bytes[i3] = (byte) ((b ^ bytes[i3]) ^ secret);
                b = (byte) (b2 & 255);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
