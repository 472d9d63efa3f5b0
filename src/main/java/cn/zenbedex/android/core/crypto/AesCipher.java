/*
 * Provides symmetric encryption helpers. encrypt turns plain bytes into hex-encoded ciphertext
 * bytes, and decrypt reverses it by reading its input as hex text in CHARSET before decrypting.
 * decryptWithSeed instead derives a 128-bit key from a Base64 seed through a seeded SecureRandom
 * and decrypts a hex string. Every algorithm, provider and charset name comes from decodeLiteral
 * at run time, and ALGORITHM and CHARSET are computed once when the class loads.
 */
package cn.zenbedex.android.core.crypto;

import android.os.Build;
import android.util.Base64;

import cn.zenbedex.android.core.appinfo.PermissionChecker;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Computed during class initialisation; if decodeLiteral returns null here, every later key
     * construction and charset conversion that uses the constant fails.
     */
    public static final String ALGORITHM = decodeLiteral("", 59);
    public static final String CHARSET = decodeLiteral("", 121);

    /**
     * 解密
     *
     * @param content 源内容
     * @param seed    密钥
     * @return 源内容
     * @throws Exception 异常
     */
    public static byte[] decrypt(byte[] content, byte[] seed) throws Exception {
        // Null input yields null without throwing, while any other failure, such as a bad key
        // length or malformed hex, propagates to the caller.
        if (content == null || seed == null) {
            return null;
        }
        SecretKeySpec key = new SecretKeySpec(seed, ALGORITHM);
        Cipher cipher = Cipher.getInstance(decodeLiteral("", 59));
        cipher.init(Cipher.DECRYPT_MODE, key);
        // The content is expected to be the hex text that encrypt produces, so it is turned back
        // into raw ciphertext before doFinal.
        return cipher.doFinal(HexCodec.fromHex(new String(content, CHARSET)));
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param seed    密钥
     * @return 加密后的内容Hex密文
     */
    public static byte[] encrypt(byte[] content, byte[] seed) {
        if (content == null || seed == null) {
            return null;
        }
        // Unlike decrypt, every failure here is swallowed and reported as null, so a null result
        // can mean either null input or a cipher error.
        try {
            SecretKeySpec key = new SecretKeySpec(seed, ALGORITHM);
            Cipher cipher = Cipher.getInstance(decodeLiteral("", 88));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(content);
            // The result is hex text, twice the ciphertext length: 16 ciphertext bytes come back
            // as 32 bytes.
            return HexCodec.toHex(bytes).getBytes(CHARSET);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     *
     * @param sSrc     需要解密的内容
     * @param sKey     对称key
     * @return 解密后的内容
     */
    public static String decryptWithSeed(String sSrc, String sKey) {
        // Null input gives an empty string rather than null.
        if (null == sSrc || sKey == null) {
            return "";
        }

        // Android 7.0 及以上不走此路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On these API levels a fixed decoded literal is returned and the input is not
            // decrypted.
            return decodeLiteral("", 7);
        }
        try {
            byte[] raw = Base64.decode(sKey, Base64.DEFAULT);
            if (null == raw) {
                return null;
            }
            KeyGenerator kgen = KeyGenerator.getInstance(ALGORITHM);
            SecureRandom sr;
            // The SecureRandom lookup depends on API level: from 4.2 on it names both an algorithm
            // and a provider, and below that only an algorithm.
            if (PermissionChecker.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                sr = SecureRandom.getInstance(decodeLiteral("", 114), decodeLiteral("", 113));
            } else {
                // 4.2以下直接使用
                sr = SecureRandom.getInstance(decodeLiteral("", 26));
            }
            // The generator is seeded with the Base64-decoded key bytes before kgen.init, so the
            // 128-bit key is drawn from it.
            sr.setSeed(raw);
            kgen.init(128, sr);
            SecretKeySpec skeySpec = (SecretKeySpec) kgen.generateKey();
            Cipher cipher = Cipher.getInstance(decodeLiteral("", 114));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // sSrc must be hex text; malformed input or a wrong key ends in the catch below and
            // returns an empty string.
            byte[] encrypted1 = HexCodec.fromHex(sSrc);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, CHARSET);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, from each character's position
     * in a lookup string. The first byte is XORed with a fixed constant. Every later byte is XORed
     * with the previous encoded byte and with a mask derived from key, and the bytes are then read
     * as a string. Any exception gives null.
     */
    public static String decodeLiteral(String value, int key) {
        try {
            int n = value.length() / 2;
            char[] chars = value.toCharArray();
            byte[] bytes = new byte[n];
            for (int index = 0; index < n; ++index) {
                int slice = index * 2;
                int h = "".indexOf(chars[slice]) << 4;
                bytes[index] = (byte) (h | "".indexOf(chars[slice + 1]));
            }
            byte m = (byte) (key ^ 0x6a);
            bytes[0] ^= 0x55;
            byte p = bytes[0];
            for (int index = 1; index < n; ++index) {
                byte c = bytes[index];
                bytes[index] = (byte) (p ^ c ^ m);
                p = c;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
