/*
 * Encrypts text into Base64 AES-CBC messages and decrypts them back, binding each message to an
 * app id. encrypt lays out 16 random characters, a 4-byte big-endian byte count, the text and the
 * app id. It pads the whole to a multiple of 32 bytes with PKCS7Encoder and encrypts without
 * cipher padding. decrypt undoes each step and refuses a message whose trailing app id differs
 * from appId. The key and app id are set once in the constructor and serve both directions, and
 * the IV comes from the first 16 key bytes.
 */
package com.galviza.palmpay.echat.aes;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class AesUtils {

    public static final String TAG = "AesUtils";

    public static Charset CHARSET = Charset.forName("utf-8");
    public byte[] aesKey;
    public String appId;

    /**
     * 构造函数
     *
     * @param key   43位的Base64编码AES密钥（不含末尾的"="）
     * @param appid 用于校验的appid
     * @throws AesException 执行失败，请查看该异常的错误码和具体的错误信息
     */
    public AesUtils(String key, String appid) throws AesException {
        // 43 Base64 characters plus one "=" decode to 32 bytes, an AES-256 key; any other length
        // fails with -40004 before any field is set.
        if (key.length() != 43) {
            throw new AesException(-40004);
        }
        this.appId = appid;
        aesKey = Base64.decode(key + "=", Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * 对密文进行解密.
     *
     * @param text 需要解密的密文
     * @return 解密得到的明文
     * @throws AesException aes解密失败
     */
    public String decrypt(String text) throws AesException {
        byte[] original;
        try {
            // 设置解密模式为AES的CBC模式
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // NoPadding needs whole 16-byte blocks, which encrypt's 32-byte padding provides; a
            // truncated message fails in doFinal.
            SecretKeySpec key_spec = new SecretKeySpec(aesKey, "AES");
            // These are the same IV bytes as encrypt's IvParameterSpec(aesKey, 0, 16), so both
            // sides must change together.
            IvParameterSpec iv = new IvParameterSpec(Arrays.copyOfRange(aesKey, 0, 16));
            cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);

            // 使用BASE64对密文进行解码
            byte[] encrypted = Base64.decode(text, Base64.NO_PADDING | Base64.NO_WRAP);

            // 解密
            original = cipher.doFinal(encrypted);
        } catch (Exception e) {
            Log.e(TAG, "decrypt: ", e);
            // Cipher and Base64 failures become -40007, kept apart from unpacking failures
            // (-40008) and an app-id mismatch (-40005).
            throw new AesException(-40007);
        }

        String xmlContent, from_appid;
        try {
            // 去除补位字符
            byte[] bytes = PKCS7Encoder.decode(original);

            // 分离16位随机字符串,网络字节序和AppId
            byte[] networkOrder = Arrays.copyOfRange(bytes, 16, 20);

            // For example, bytes {0,0,0,5} give 5, so the text is bytes 20..24 and the app id
            // starts at 25.
            int xmlLength = recoverNetworkBytesOrder(networkOrder);

            xmlContent = new String(Arrays.copyOfRange(bytes, 20, 20 + xmlLength), CHARSET);
            // A negative or oversized length makes copyOfRange throw, which is reported as -40008.
            from_appid = new String(Arrays.copyOfRange(bytes, 20 + xmlLength, bytes.length),
                CHARSET);
        } catch (Exception e) {
            Log.e(TAG, "decrypt: ", e);
            throw new AesException(-40008);
        }

        // appid不相同的情况
        if (!from_appid.equals(appId)) {
            // equals is exact and case-sensitive, so a message made for another app id is refused
            // even after decryption succeeded.
            throw new AesException(-40005);
        }
        return xmlContent;

    }

    /**
     * 对明文进行加密.
     *
     * @param text 需要加密的明文
     * @return 加密后base64编码的字符串
     * @throws AesException aes加密失败
     */
    public String encrypt(String text) throws AesException {
        ByteGroup byteCollector = new ByteGroup();
        byte[] randomStrBytes = getRandomStr().getBytes(CHARSET);
        byte[] textBytes = text.getBytes(CHARSET);
        // This counts UTF-8 bytes, not characters, which is what decrypt needs to cut the text
        // back out.
        byte[] networkBytesOrder = getNetworkBytesOrder(textBytes.length);
        byte[] appidBytes = appId.getBytes(CHARSET);

        // randomStr + networkBytesOrder + text + appid
        byteCollector.addBytes(randomStrBytes);
        // This order must match the offsets decrypt reads: the length at 16..19, the text from 20,
        // and the app id after it.
        byteCollector.addBytes(networkBytesOrder);
        byteCollector.addBytes(textBytes);
        byteCollector.addBytes(appidBytes);

        // ... + pad: 使用自定义的填充方式对明文进行补位填充
        byte[] padBytes = PKCS7Encoder.encode(byteCollector.size());
        byteCollector.addBytes(padBytes);

        // 获得最终的字节流, 未加密
        byte[] unencrypted = byteCollector.toBytes();

        try {
            // 设置加密模式为AES的CBC模式
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(aesKey, 0, 16);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

            // 加密
            byte[] encrypted = cipher.doFinal(unencrypted);

            // 使用BASE64对加密后的字符串进行编码
            return Base64.encodeToString(encrypted, Base64.NO_PADDING | Base64.NO_WRAP);

        } catch (Exception e) {
            Log.e(TAG, "encrypt: ", e);
            throw new AesException(-40006);
        }
    }

    /**
     * The alphabet has only letters and digits, so the prefix is always exactly 16 UTF-8 bytes,
     * the fixed offset that decrypt skips.
     */
    public String getRandomStr() {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 还原4个字节的网络字节序
     */
    public int recoverNetworkBytesOrder(byte[] orderBytes) {
        // Folds the bytes big-endian; the & 0xff stops sign extension, so {0,0,1,0x80} gives 384,
        // not a negative number.
        int sourceNumber = 0;
        for (int i = 0; i < 4; i++) {
            sourceNumber <<= 8;
            sourceNumber |= orderBytes[i] & 0xff;
        }
        return sourceNumber;
    }

    /**
     * 4个字节的网络字节序
     */
    public byte[] getNetworkBytesOrder(int sourceNumber) {
        // Inverse of recoverNetworkBytesOrder; for example, 300 becomes {0,0,1,44}.
        byte[] orderBytes = new byte[4];
        orderBytes[3] = (byte) (sourceNumber & 0xFF);
        orderBytes[2] = (byte) (sourceNumber >> 8 & 0xFF);
        orderBytes[1] = (byte) (sourceNumber >> 16 & 0xFF);
        orderBytes[0] = (byte) (sourceNumber >> 24 & 0xFF);
        return orderBytes;
    }
}
