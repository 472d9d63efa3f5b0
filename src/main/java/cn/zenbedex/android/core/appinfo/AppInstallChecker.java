package cn.zenbedex.android.core.appinfo;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInstallChecker {
    public static final String MANAGER_LOOKUP_NAME = decodeString("", 6);
    public static final String KEYWORD = decodeString("", 86);

    public static boolean isInstalled(PackageManager manager, String checkArea) {
        boolean notInstalled = (DeviceUtil.getPackageInfoOrNull(manager, MANAGER_LOOKUP_NAME) == null)
                && (TextUtils.isEmpty(checkArea) || !checkArea.contains(KEYWORD));
        return !notInstalled;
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
            byte b = (byte) (0x14 ^ fieldNumber);
            arrayOfByte[0] ^= 0x51;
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
