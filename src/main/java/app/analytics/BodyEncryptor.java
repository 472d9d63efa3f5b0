package app.analytics;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the body of a request marked "Black-Code: yes" before HeaderInterceptor signs and posts
 * it: AES of the UTF-8 text, sent as Base64 without wrapping.
 */
public class BodyEncryptor {

    public static final byte[] KEY = "cfront-black-cod".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] encrypted = cipher.doFinal(body.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
