package cn.zenbedex.android.core.appinfo;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// 扫描当前已安装的应用，并返回索引的JSON数组，返回结果如[0,1,2]

public class InstalledAppScanner {

    public static final String knownAppPackage01 = decodeString("", 127);
    public static final String knownAppPackage02 = decodeString("", 74);
    public static final String knownAppPackage03 = decodeString("", 51);
    public static final String knownAppPackage04 = decodeString("", 80);
    public static final String knownAppPackage05 = decodeString("", 15);
    public static final String knownAppPackage06 = decodeString("", 74);
    public static final String knownAppPackage07 = decodeString("", 43);
    public static final String knownAppPackage08 = decodeString("", 124);
    public static final String knownAppPackage09 = decodeString("", 21);
    public static final String knownAppPackage10 = decodeString("", 4);
    public static final String knownAppPackage11 = decodeString("", 94);
    public static final String knownAppPackage12 = decodeString("", 72);

    public static final InstalledAppScanner INSTANCE = new InstalledAppScanner();

    public List packageNames = null;

    public InstalledAppScanner() {
        packageNames = new ArrayList();

        packageNames.add(knownAppPackage01);
        packageNames.add(knownAppPackage02);
        packageNames.add(knownAppPackage03);
        packageNames.add(knownAppPackage04);
        packageNames.add(knownAppPackage05);
        packageNames.add(knownAppPackage06);
        packageNames.add(knownAppPackage07);
        packageNames.add(knownAppPackage08);
        packageNames.add(knownAppPackage09);
        packageNames.add(knownAppPackage10);
        packageNames.add(knownAppPackage11);
        packageNames.add(knownAppPackage12);
    }

    public static InstalledAppScanner getInstance() {
        return INSTANCE;
    }

    public String findInstalledIndices(PackageManager packageManager) {
        JSONArray jsonArray = new JSONArray();
        if(packageNames != null) {
            int size = packageNames.size();
            for(int i=0; i<size; i++) {
                String packageName = (String) packageNames.get(i);
                if(DeviceUtil.getPackageInfoOrNull(packageManager, packageName) != null) {
                    jsonArray.put(i);
                }
            }
        }

        return jsonArray.toString();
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
            byte b = (byte) (fieldNumber ^ 0x4E);
            arrayOfByte[0] ^= 0x6;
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
