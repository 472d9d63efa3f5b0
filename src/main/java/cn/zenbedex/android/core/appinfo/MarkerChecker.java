package cn.zenbedex.android.core.appinfo;

import android.text.TextUtils;

public class MarkerChecker {
    public static final String marker = decodeText("", 108);
    public static boolean containsMarker(String source) {
        return !TextUtils.isEmpty(source) && source.contains(marker);
    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained
    public static String decodeText(String codeword, int index) {
        String result = null;
        try {
            byte fByte = (byte) (125 ^ index);
            int fInt = codeword.length() / 2;
            char[] chars = codeword.toCharArray();
            byte[] bytes = new byte[fInt];
            for (int i = 0; i < fInt; i++) {
                int fbyte = "".indexOf(chars[(i * 2)]) << 4;
                int fVal = "".indexOf(chars[(i * 2 + 1)]);
                bytes[i] = ((byte) (fbyte | fVal));
            }
            bytes[0] = (byte) (111 ^ bytes[0]);
            byte specialVal = bytes[0];
            for (int i2 = 1; i2 < fInt; i2++) {
                int tVal = bytes[i2];
                bytes[i2] = (byte) (specialVal ^ bytes[i2] ^ fByte);
                specialVal = (byte) tVal;
            }
            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
