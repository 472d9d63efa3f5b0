package cn.zenbedex.android.core.appinfo;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static final String PREFS_FILE = decodeString("", 118);

    public static void putValue(SharedPreferences.Editor editor, String str, Object obj) {
        if ((obj instanceof Boolean)) {
            editor.putBoolean(str, ((Boolean) obj).booleanValue());
            return;
        }
        if ((obj instanceof Integer)) {
            editor.putInt(str, ((Integer) obj).intValue());
            return;
        }
        if ((obj instanceof Float)) {
            editor.putFloat(str, ((Float) obj).floatValue());
            return;
        }
        if ((obj instanceof Long)) {
            editor.putLong(str, ((Long) obj).longValue());
            return;
        }
        if ((obj instanceof String)) {
            editor.putString(str, (String) obj);
        }
    }

    public static void putStringToFile(Context paramContext, String paramString1, String paramString2, String paramString3) {
        SharedPreferences preferences = paramContext.getSharedPreferences(paramString1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        putValue(editor, paramString2, paramString3);
        editor.commit();
    }

    public static void putString(Context paramContext, String paramString1, String paramString2) {
        putStringToFile(paramContext, PREFS_FILE, paramString1, paramString2);
    }

    public static Object getValue(SharedPreferences paramSharedPreferences, String paramString, Object paramObject) {
        if ((paramObject instanceof Boolean)) {
            return Boolean.valueOf(paramSharedPreferences.getBoolean(paramString, ((Boolean) paramObject).booleanValue()));
        }
        if ((paramObject instanceof Integer)) {
            return Integer.valueOf(paramSharedPreferences.getInt(paramString, ((Integer) paramObject).intValue()));
        }
        if ((paramObject instanceof Float)) {
            return Float.valueOf(paramSharedPreferences.getFloat(paramString, ((Float) paramObject).floatValue()));
        }
        if ((paramObject instanceof Long)) {
            return Long.valueOf(paramSharedPreferences.getLong(paramString, ((Long) paramObject).longValue()));
        }
        if ((paramObject instanceof String)) {
            return paramSharedPreferences.getString(paramString, (String) paramObject);
        }
        return null;
    }

    public static Object getValueFromFile(Context context, String fileName, String str, Object obj) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return getValue(preferences, str, obj);
    }

    public static Object getPrefValue(Context context, String str, Object paramObject) {
        return getValueFromFile(context, PREFS_FILE, str, paramObject);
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
