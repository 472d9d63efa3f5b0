/*
 * Keeps a device id in several stores and reconciles them. generateDeviceId reads the preferences,
 * files-dir and external copies and decrypts each with a key that HelperJNI.exprot puts in
 * SdkSettings.storageKey. It returns the first id in DescendingCountComparator's order of copy
 * counts, or a new id from generateUuid when no copy decrypts, and starts a DeviceIdBackupTask
 * thread to store it. failFlags and idCounts are static state rewritten by generateDeviceId and
 * read through the getters. lookupDeviceId is a separate read path over other stores, whose values
 * are decrypted with the PREFIX constants and must start with the matching prefix.
 */
package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.core.SdkSettings;
import cn.zenbedex.android.core.crypto.AesCipher;
import cn.zenbedex.android.core.appinfo.PermissionChecker;
import cn.zenbedex.android.core.appinfo.PreferenceHelper;
import cn.zenbedex.android.core.appinfo.StringUtil2;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceIdManager {

    /**
     * Keys are decrypted ids and values are Integer counts. The map is rebuilt only when
     * generateDeviceId finds at least one decrypted copy; when a new id is generated it is left as
     * it was, which is null before any such call.
     */
    public static Map idCounts; // 各个deviceid存储的值出现的次数

    /**
     * saveToPreferences and readStoredId share this key, so changing it loses access to ids that
     * are already stored.
     */
    public static final String storeKey = decodeObfuscated("", 65);// preferences存储建key

    /**
     * Name of the file under context.getFilesDir() that saveToFilesDir writes and readFilesDirId
     * reads.
     */
    public static final String fileName = decodeObfuscated("", 85);

    // keys of lookupDeviceId: its Settings.System and preferences key, its preferences file and the
    // key in it, and its file's name on shared and external storage
    public static final String lookupKey = decodeLookupString("", 2);
    public static final String lookupPrefsKey = decodeLookupString("", 54);
    public static final String lookupPrefsFile = decodeLookupString("", 60);
    public static final String lookupFileName = decodeLookupString("", 123);
    /**
     * PREFIX_n has two uses for lookupDeviceId's candidate n: it is the seed resolveSegment
     * decrypts with, and the text stripPrefix requires at the start of the decrypted result.
     */
    public static final String PREFIX_0 = decodeLookupString("", 23);
    public static final String PREFIX_1 = decodeLookupString("", 61);
    public static final String PREFIX_2 = decodeLookupString("", 9);
    public static final String PREFIX_3 = decodeLookupString("", 75);

    public static Map getIdCounts() {
        return idCounts;
    }

    /**
     * Writes only the external copy; the preferences and files-dir copies have their own save
     * methods.
     */
    public static void saveId(Context context, String deviceId) {
        saveToExternalStorage(context, deviceId);
    }

    public static void saveIdToFilesDir(Context context, String deviceId) {
        saveToFilesDir(context, deviceId);
    }

    public static void saveIdToPreferences(Context context, String deviceId) {
        saveToPreferences(context, deviceId);
    }

    public static void saveToExternalStorage(Context context, String deviceId) {
        // The default folder is replaced by the external storage root only when the state equals
        // the compared constant. When the permission check fails, the native write is skipped
        // without any error.
        String storageState = Environment.getExternalStorageState();
        String folder = decodeObfuscated("", 56);
        if ("".equals(storageState)) {
            folder = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (PermissionChecker.hasPermission(context, "")) {
            HelperJNI.tdwrite(folder, 10, 1, deviceId);
        }
    }

    public static void saveToPreferences(Context context, String deviceId) {
        PreferenceHelper.putString(context, storeKey, deviceId);
    }

    /**
     * writeFile's boolean result is dropped, so a failed write goes unnoticed here.
     */
    public static void saveToFilesDir(Context context, String deviceId) {
        File stored = new File(context.getFilesDir().getAbsolutePath(), fileName);
        writeFile(stored, deviceId);
    }

    public static String readStoredId(Context context) {
        // An empty stored value is turned into null, so generateDeviceId treats it as missing.
        String deviceId = (String) PreferenceHelper.getPrefValue(context, storeKey, "");
        return deviceId.equals("") ? null : deviceId;
    }

    public static String readFilesDirId(Context context) {
        File stored = new File(context.getFilesDir().getAbsolutePath(), fileName);
        // Null when the file is absent, unreadable or empty, or when reading it fails (see
        // readFile).
        return readFile(stored);
    }

    public static String readExternalId() {
        // Uses the same state test as saveToExternalStorage, but its default folder comes from a
        // different decode argument. The native read uses the same 10 and 1 arguments as the
        // write.
        String storageState = Environment.getExternalStorageState();
        String folder = decodeObfuscated("", 85);
        if ("".equals(storageState)) {
            folder = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return HelperJNI.tdread(folder, 10, 1);
    }

    // bit flags for missing, undecryptable or mismatching stored ids
    public static int failFlags = 0;

    /**
     * The flags describe the last generateDeviceId call, but decryptSegmentChecked can add bits
     * whenever it is called.
     */
    public static int getFailFlags() {
        return failFlags;
    }

    public static String generateDeviceId(Context context) {
        // Bit layout: 1<<i (i = 1..3) when backup i is null or empty, and 1<<(i+4) when it fails
        // to decrypt. Bits 1<<9 and 1<<10 are set when the preferences or files-dir id differs
        // from the chosen one.
        failFlags = 0;
        String[] deviceIds = new String[4];
        // Slot 0 is a placeholder so that indexes 1..3 match the segment numbers passed to
        // decryptSegmentChecked; deviceIds[0] is never assigned and stays null.
        String[] idBackups = {"",
                readStoredId(context),
                readFilesDirId(context),
                readExternalId()};
        for (int i = 1; i < 4; i++) {
            if (idBackups[i] == null || idBackups[i].length() == 0) failFlags = failFlags | (1 << i);
        }
        // Each copy is decrypted with its own segment number. A null key, empty input or failed
        // decrypt leaves null in that slot.
        deviceIds[1] = decryptSegmentChecked(1, idBackups[1]);
        deviceIds[2] = decryptSegmentChecked(2, idBackups[2]);
        deviceIds[3] = decryptSegmentChecked(3, idBackups[3]);

        // 本地无技术组件回传的数据时，生成一个新的deviceId
        if (StringUtil2.isAllEmpty(deviceIds)) {
            // The new id is returned at once while the backup thread stores it, and idCounts is
            // not touched on this path.
            final String generatedId = generateUuid();
            Thread thread = new Thread(new DeviceIdBackupTask(context, generatedId));
            thread.setName(decodeObfuscated("", 126));
            thread.start();
            return generatedId;
        }

        idCounts = new HashMap();
        // The loop starts at 0, but the null slot 0 is skipped by isEmpty, and one decoded value
        // is never counted. Example: copies A, A, B give {A=2, B=1}.
        for (int i = 0; i < 4; i++) {
            String deviceId = deviceIds[i];
            if (!TextUtils.isEmpty(deviceId) && !decodeObfuscated("", 106).equals(deviceId)) {
                if (idCounts.containsKey(deviceId)) {
                    idCounts.put(deviceId, (Integer) idCounts.get(deviceId) + 1);
                } else {
                    idCounts.put(deviceId, 1);
                }
            }
        }

        // The order, ties included, comes from DescendingCountComparator, and firstKey takes the
        // first id in it. If the comparator reports two ids as equal, the TreeMap keeps only one
        // of them.
        TreeMap sortedIdCounts = new TreeMap(new DescendingCountComparator());
        sortedIdCounts.putAll(idCounts);

        final String storeId = (String) sortedIdCounts.firstKey();

        // The backup runs in parallel with the checks below, so the caller gets storeId without
        // waiting for it.
        Thread backupThread =
                new Thread(new DeviceIdBackupTask(context, storeId));
        backupThread.setName(decodeObfuscated("", 39));
        backupThread.start();

        // 比对其他存储方式是否和最多的一致
        if (deviceIds[1] != null && !storeId.equals(deviceIds[1]))
            failFlags = failFlags | (1 << 9);
        // Only the preferences copy (bit 9) and the files-dir copy (bit 10) are compared; a
        // differing external copy sets no bit. Example: preferences B, files dir A and external A
        // choose A and set bit 9.
        if (deviceIds[2] != null && !storeId.equals(deviceIds[2]))
            failFlags = failFlags | (1 << 10);

        return storeId;
    }


    public static String generateUuid() {
        // The UUID reaches the native exprot(2, 0) call through SdkSettings.uuidSeed. The returned
        // id is whatever that call leaves in SdkSettings.uuidResult.
        SdkSettings.uuidSeed = UUID.randomUUID().toString();
        HelperJNI.exprot(2, 0);
        return SdkSettings.uuidResult;
    }

    public static String stripPrefix(String with_prefix_data, int prefix_id) {
        // Null input is returned as null. A prefix that does not match, or an id outside 0..3,
        // gives an empty string.
        String without_prefix_data = with_prefix_data;
        if (with_prefix_data != null) {
            if (prefix_id == 0 && with_prefix_data.startsWith(PREFIX_0)) {
                // Every branch drops exactly eight characters, whatever the prefix's length.
                // Example: id 2 with a string starting with PREFIX_2 returns the text from index 8
                // on.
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
        // Null or empty input, or a pos outside 0..3, gives an empty string, which stripPrefix
        // returns unchanged as empty.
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

    /**
     * 设备ID读取：依次从系统设置、偏好、共享存储和外部存储中查找
     */
    public static String lookupDeviceId(Context context) {
        // Candidates are tried in this order: system settings, default preferences, the
        // shared-storage search, then the external storage root. The first non-empty one wins, and
        // both file lookups use the same file name.
        String settingsId = readSettingsId(context);
        String[] candidates = new String[4];
        candidates[0] = stripPrefix(resolveSegment(settingsId, 0), 0);
        candidates[1] = stripPrefix(resolveSegment(readPreferencesId(context), 1), 1);
        candidates[2] = stripPrefix(resolveSegment(findStoredId(lookupFileName), 2), 2);
        candidates[3] = stripPrefix(resolveSegment(readExternalStorageId(lookupFileName), 3), 3);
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
        // Only when all four candidates are empty is the value from lookupPrefsFile read, and it
        // is returned without decryption or prefix removal.
        if (StringUtil2.isEmpty(validPart)) {
            validPart = (String) PreferenceHelper.getValueFromFile(context, lookupPrefsFile, lookupPrefsKey, "");
        }
        return validPart;
    }

    public static String readPreferencesId(Context context) {
        // Uses the same key as the Settings.System entry but reads the default preferences; the
        // raw value goes to resolveSegment.
        return (String) PreferenceHelper.getPrefValue(context, lookupKey, "");
    }

    public static String readSettingsId(Context context) {
        String storedId = "";
        // Settings.System is read only if the permission check passes, and a missing entry (null)
        // becomes an empty string.
        if (PermissionChecker.checkPermission(context, "")) {
            storedId = Settings.System.getString(context.getContentResolver(), lookupKey);
        }
        return storedId != null ? storedId : "";
    }

    public static String findStoredId(String name) {
        // Search order is a fixed directory, then each entry the native listing gives for a second
        // directory except one excluded path, then each entry one level below those. A location is
        // read only if canWrite is true, and the first non-empty read is returned.
        File fileDir = new File(decodeLookupString("", 68));
        String id = "";
        String result = "";
        if (fileDir.canWrite()) {
            result = readFile(new File(fileDir, name));
            if (!StringUtil2.isEmpty(result)) {
                return result;
            }
        }
        String[] fileList = HelperJNI.td_listfiles(decodeLookupString("", 107), 10);
        if (fileList != null) {
            // Scanning stops at the first null entry of the listing as well as at its end.
            for (int i = 0; i < fileList.length && fileList[i] != null; i++) {
                File cacheDir = new File(fileList[i]);
                if (!decodeLookupString("", 13).equals(cacheDir.getAbsolutePath())) {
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
            // No non-empty read gets this far, so id takes the last read's result when it is
            // non-null and otherwise stays empty.
            if (result != null) {
                id = result;
            }
        }
        return id;
    }

    public static String readExternalStorageId(String name) {
        // Reads only the storage root. Unlike the other lookups it can return null, which readFile
        // gives for a missing or empty file.
        String state = Environment.getExternalStorageState();
        String storedId = "";
        if ("".equals(state)) {
            File externalStorage = Environment.getExternalStorageDirectory();
            File externalFile = new File(externalStorage, name);
            storedId = readFile(externalFile);
        }
        return storedId;
    }


    public static String encryptValue(int segment, String value) {
        return encryptSegment(segment, value);
    }

    public static String encryptSegment(int segment, String value) {
        // The native call is made at most twice to obtain SdkSettings.storageKey. If the key is
        // still null, the method returns null.
        HelperJNI.exprot(3, segment);
        if (SdkSettings.storageKey == null) {
            HelperJNI.exprot(3, segment);
        }
        if (SdkSettings.storageKey == null) {
            return null;
        }
        if (value == null) return null;
        // Charset and cipher failures are swallowed and return null, so callers cannot tell them
        // apart from a null input.
        try {
            return new String(AesCipher.encrypt(value.getBytes(decodeObfuscated("", 63)),
                    SdkSettings.storageKey.getBytes(decodeObfuscated("", 59))), decodeObfuscated("", 115));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptSegmentChecked(int segment, String value) {
        // Gets the key the same way as encryptSegment. A null key or an empty value returns null
        // without setting a failure bit.
        HelperJNI.exprot(3, segment);
        if (SdkSettings.storageKey == null) {
            HelperJNI.exprot(3, segment);
        }
        if (SdkSettings.storageKey == null) {
            return null;
        }
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new String(AesCipher.decrypt(value.getBytes(decodeObfuscated("", 94)),
                    SdkSettings.storageKey.getBytes(decodeObfuscated("", 46))), decodeObfuscated("", 61));
        } catch (Exception e) {
            // The failure bit is segment + 4: segment 1 sets 1<<5 (32), segment 2 sets 1<<6 (64)
            // and segment 3 sets 1<<7 (128).
            failFlags = failFlags | (1 << (segment + 4));
            return null;
        }
    }


    public static String readFile(File file) {
        try {
            if (file.exists() && file.canRead()) {
                FileInputStream inputStream = new FileInputStream(file);
                // A single read fills a 1024-byte buffer, so a longer file comes back cut to what
                // that one read returns. An empty file reads -1 and gives null.
                byte[] temp = new byte[1024];
                int length = inputStream.read(temp);
                inputStream.close();
                if (length == -1) return null;
                else return new String(temp, 0, length, decodeObfuscated("", 77));
            }
        } catch (Exception e) {
        }
        // Missing, unreadable and failing files all end here with null, and exceptions are
        // discarded.
        return null;
    }


    public static boolean writeFile(File file, String content) {
        try {
            // A missing file is created first so that canWrite can be checked on it. If the file
            // is still not writable, nothing is written and false is returned.
            File newFile = new File(file.toString());
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            if (file.canWrite()) {
                FileOutputStream fout = new FileOutputStream(file);
                if (content == null) return false;
                byte[] bytes = content.getBytes(decodeObfuscated("", 108));
                fout.write(bytes);
                fout.close();
                // After writing, the file is made readable by everyone (ownerOnly false). On API
                // level 9 and up this is done directly, with a shell command as fallback if that
                // fails; below level 9 it is done through reflection.
                if (PermissionChecker.checkApiLevel(9)) {
                    boolean success = file.setReadable(true, false);
                    if (!success)
                        Runtime.getRuntime().exec(decodeObfuscated("", 1) + file.getAbsolutePath());
                } else {
                    Method setReadable = file.getClass().getMethod(decodeObfuscated("", 113), boolean.class, boolean.class);
                    setReadable.invoke(file, true, false);
                }

                // true means the bytes were written; it does not depend on whether making the file
                // readable succeeded.
                return true;
            }
        } catch (Exception exp) {
        }
        return false;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from seq
    public static String decodeObfuscated(String content, int seq) {
        // Each pair of characters becomes one byte, the first character giving the high nibble,
        // and an odd trailing character is ignored. Errors print a stack trace and return null.
        try {
            int len = content.length();
            byte[] bytes = new byte[len / 2];
            char[] chars = content.toCharArray();
            for (int i = 0; i < len / 2; i++) {
                int j = 2 * i;
                bytes[i] = (byte) (("".indexOf(chars[j]) << 4) | "".indexOf(chars[j + 1]));
            }
            // Key example: seq 65 gives 65 ^ 0x2b = 0x6a. Byte 0 is XORed with 0x1b alone, and
            // byte 1 with the decoded byte 0 and the key. Each later byte is XORed with the key
            // and the previous byte as it was before decoding, which is kept in tmp.
            byte order = (byte) (seq ^ 0x2b);
            bytes[0] = (byte) ((bytes[0] ^ 0x1b));
            byte tmp = bytes[0];
            for (int i = 1; i < bytes.length; i++) {
                byte b = bytes[i];
                bytes[i] = (byte) (bytes[i] ^ (tmp ^ order));
                tmp = b;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decodes lookupDeviceId's hidden strings: decodeObfuscated's chain, with keys of its own
    public static String decodeLookupString(String data, int mode) {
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
