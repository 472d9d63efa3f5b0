/*
 * Hashes a string with SHA-256 and returns the digest as lower-case hex.
 */
package com.galviza.palmpay.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * SHA-256 of the UTF-8 bytes of str, as 64 lower-case hex digits.
     */
    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            // The capacity is two characters per byte, so the 32-byte digest gives 64 characters.
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xff turns the signed byte into 0–255, so -1 prints "ff". %02x pads small
                // values, so 10 prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this checked exception is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
