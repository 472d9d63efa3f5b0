package cn.zenbedex.android.core.appinfo;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static final String PREFS_FILE = decodeString("", 118);

    public static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if ((value instanceof Boolean)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
            return;
        }
        if ((value instanceof Integer)) {
            editor.putInt(key, ((Integer) value).intValue());
            return;
        }
        if ((value instanceof Float)) {
            editor.putFloat(key, ((Float) value).floatValue());
            return;
        }
        if ((value instanceof Long)) {
            editor.putLong(key, ((Long) value).longValue());
            return;
        }
        if ((value instanceof String)) {
            editor.putString(key, (String) value);
        }
    }

    public static void putStringToFile(Context context, String fileName, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        putValue(editor, key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        putStringToFile(context, PREFS_FILE, key, value);
    }

    public static Object getValue(SharedPreferences preferences, String key, Object defaultValue) {
        if ((defaultValue instanceof Boolean)) {
            return Boolean.valueOf(preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if ((defaultValue instanceof Integer)) {
            return Integer.valueOf(preferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if ((defaultValue instanceof Float)) {
            return Float.valueOf(preferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if ((defaultValue instanceof Long)) {
            return Long.valueOf(preferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        if ((defaultValue instanceof String)) {
            return preferences.getString(key, (String) defaultValue);
        }
        return null;
    }

    public static Object getValueFromFile(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return getValue(preferences, key, defaultValue);
    }

    public static Object getPrefValue(Context context, String key, Object defaultValue) {
        return getValueFromFile(context, PREFS_FILE, key, defaultValue);
    }

    /**
     * 解密字符串
     * @param paramString 经 2To16进制加密后的密文字符串
     * @param fieldNumber 附加秘钥
     */
    public static String decodeString(String paramString, int fieldNumber) {
        try {
            int i = paramString.length() / 2;
            char[] arrayOfChar = paramString.toCharArray();
            byte[] arrayOfByte = new byte[i];
            for (int j = 0; j < i; j++) {
                int index = j * 2;
                int high = "".indexOf(arrayOfChar[index]) << 4;
                arrayOfByte[j] = (byte) ("".indexOf(arrayOfChar[index + 1]) | high);
            }
            byte b = (byte) (fieldNumber ^ 0x56);
            arrayOfByte[0] ^= 0x6D;
            // 每个字节与密钥及前一个密文字节异或
            byte previous = arrayOfByte[0];
            for (int j = 1; j < i; j++) {
                byte current = arrayOfByte[j];
                arrayOfByte[j] = (byte) (previous ^ arrayOfByte[j] ^ b);
                previous = current;
            }
            return new String(arrayOfByte, "");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
