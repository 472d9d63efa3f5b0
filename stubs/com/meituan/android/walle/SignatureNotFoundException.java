package com.meituan.android.walle;

/**
 * Stand-in for Walle's SignatureNotFoundException (com.meituan.android.walle), which is not served
 * here: the APK has no readable APK Signing Block.
 */
public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
