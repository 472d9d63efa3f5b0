package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;

/**
 * Supplies a storage path string, computed once and cached in the shared INSTANCE. On first use,
 * getPath fills cachedPath through resolveStoragePath and queryStoragePath. queryStoragePath picks
 * a base path from the external storage state and passes it through HelperJNI.tdread.
 * setCachedPath can replace the cache with any non-empty value.
 */
public class StorageHelper {
    public static final StorageHelper INSTANCE = new StorageHelper();
    /**
     * Decoded once, with key 56, when the class loads.
     */
    public static final String decodedValue = decodeString("", 56);
    public String cachedPath = null;

    /**
     * The context is unused here; only getPath's null check depends on it.
     */
    private String resolveStoragePath(Context context) {
        return queryStoragePath();
    }

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    public static String queryStoragePath() {
        String storageState = Environment.getExternalStorageState();
        String alternative = decodeString("", 113);
        // If the reported state equals the expected literal, the external storage root is used;
        // otherwise the decoded alternative is. The chosen path goes to HelperJNI.tdread with 15
        // and 0, and its result is returned.
        String path = "".equals(storageState)
                ? Environment.getExternalStorageDirectory().getAbsolutePath()
                : alternative;
        return HelperJNI.tdread(path, 15, 0);
    }

    public String getPath(Context context) {
                // A null context returns null and leaves the cache unchanged.
                if (context == null) {
            return null;
        }
        // A null result is not kept, so resolution runs again on the next call.
        if (cachedPath == null) {
            cachedPath = resolveStoragePath(context);
        }
        return cachedPath;
    }

    public void setCachedPath(String newPath) {
        // Null or empty values are ignored, so an existing cached path is never cleared here.
        if (TextUtils.isEmpty(newPath)) {
            return;
        }
        cachedPath = newPath;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the previous byte and a key.
    public static String decodeString(String encodedData, int keyByte) {
        try {
            int length = encodedData.length() / 2;
            char[] chars = encodedData.toCharArray();
            byte[] decoded = new byte[length];
            for (int y = 0; y < length; y++) {
                int pos = y * 2;
                decoded[y] = (byte) ((("".indexOf(chars[pos]) << 4)) | "".indexOf(chars[pos + 1]));
            }
            // These mask and first-byte constants differ from SensorRecorder's decoder, so a
            // string encoded for one class does not decode with the other.
            byte mask = (byte) (keyByte ^ 0x6a);
            decoded[0] = (byte) (decoded[0] ^ 0x74);
            byte prev = decoded[0];
            for (int pos = 1; pos < length; pos++) {
                byte temp = decoded[pos];
                decoded[pos] = (byte) (prev ^ decoded[pos] ^ mask);
                prev = temp;
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
