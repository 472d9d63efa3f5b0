/*
 * Converts bytes to hex text with toHex and back with fromHex, two digits per byte, high nibble
 * first.
 */
package cn.zenbedex.android.core.crypto;

/**
 * Hex text of bytes and back, two lowercase digits a byte.
 */
public class HexCodec {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static byte[] fromHex(String hex) {
        // Upper and lower case digits both parse; an odd trailing digit is dropped, so "abc" gives
        // the single byte 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
