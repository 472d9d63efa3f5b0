package stubs.partner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for libpartner, the app's native library behind SecurityUtils' native methods, which is
 * not served here. It holds the request-signing key (PKCS#8, Base64, read by
 * CommonUtils.signWithPrivateKey for MD5withRSA) and encrypts the PIN (AES of the digits, as hex;
 * SecurityUtils upper-cases it). The server stand-in reads both in the same form: it verifies the
 * signatures with the public half and takes the PIN as the app sends it. It serves no certificates
 * and no GMS or S3 keys.
 */
public final class LibPartner {

    /** The app's signing key, what nativeGetPrivateKey returns. */
    public static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAMbLuICnrGYlQf5NSs5dS4kdYHHKJBf+cfTsVQHn"
            + "7a7iAmLCregR4SXgoEdT0avsN+DvMpv0LHaPmCk895+JEC3mXiDXuVkshH1Ok25NfzvrLa7YOpCtaAt5X30i8Bbi"
            + "mxmP0DdUzL9Ihn/uUIH9mCx/9lXbDiBcmv1H+rORR9c3AgMBAAECgYEAjP4V2GGTe0q3eHY3NQ+kMBY+vdWhLcdP"
            + "6Wboj5Z/08YF7SeoEe0EY0niQ1RmY+oAY68ilMtj8Z68S5srAOJELxd6O1KuTyZYrfw/9vxH9WwkMH+ibwF59uUI"
            + "IPTIkQUEwrXH3fJRLMMnjwxJOVDLPSppUHgsfM0lVENUS/xNb5kCQQD9vPRPFaZCT1M+FQBrzZG0eVE3i52hpNyH"
            + "vFL8dRM9ZUn73ETvSSUrGI4m2f0x/9pUN1ax1QfBow4X2EL1TAozAkEAyJFiez82kjJdV0AooJrs8CMxMthc/FMg"
            + "8CI281V1dQ1/G8jKZMUWVnFRy2IFg5GXRBe4QM6SwABFR5U6ZPoC7QJBAKKrI7kbuQXj0wsG7cku9g1MhWvlvv3l"
            + "Mlh2vIELEXWX3RFximQZcZGqYV+4+uC2FSNOgu7pEtrqDNvukiauRA8CQEpisTWogiLCjx+26dp22v1M8Ag9em8S"
            + "nZqx9dNVlJRvBv9U/stU1S4GJSHbHtRnAMT+TxWqB38yGn+r9tZQaxkCQQDfzEvPZ0wsLZwYrUqFf0Usr/rFaaA/"
            + "vlAU+T22pbmV9S8s0GxzsnS7Si6363m3D4FjslPZVfOR7SxHqQEPpzd/";

    /** The public half, which the server stand-in checks PP_REQ_SIGN and PP_REQ_SIGN_2 with. */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGy7iAp6xmJUH+TUrOXUuJHWBxyiQX/nH07FUB5+2u4gJiwq3o"
            + "EeEl4KBHU9Gr7Dfg7zKb9Cx2j5gpPPefiRAt5l4g17lZLIR9TpNuTX876y2u2DqQrWgLeV99IvAW4psZj9A3VMy/"
            + "SIZ/7lCB/Zgsf/ZV2w4gXJr9R/qzkUfXNwIDAQAB";

    private static final byte[] PIN_KEY = "libpartner-pin-k".getBytes(StandardCharsets.UTF_8);

    private LibPartner() {
    }

    /** What nativeEncryptPin returns: AES/ECB of the PIN under the library's key, in hex. */
    public static String encryptPin(String pin) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PIN_KEY, "AES"));
        byte[] out = cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Checks a Base64 MD5withRSA signature of data (UTF-8) made with PRIVATE_KEY. */
    public static boolean verify(String data, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            Signature sig = Signature.getInstance("MD5withRSA");
            sig.initVerify(key);
            sig.update(data.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }
}
