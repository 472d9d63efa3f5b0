package com.galviza.palmpay.security.utils;

import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;

public final class SecurityUtils {

    public native static String nativeEncryptPin(String pin);
    public native static String nativeGetPrivateKey(Object obj);
    public native static String nativeGetGmsKey();
    public native static String nativeGetCA1();
    public native static String nativeGetCA2();
    public native static String nativeGetCA3();

    public static String encryptPin(String pin){

        try {
            // Any exception, including the NullPointerException from a null native result, is
            // logged and becomes an empty string.
            return nativeEncryptPin(pin).toUpperCase();
        }catch (Exception e){
            Log.e("SecurityUtils","encryptPin: ",e);
        }
        return "";
    }
    static {
        // Runs at class initialisation, before any native method here can be called; a load
        // failure is an Error, not an Exception, so encryptPin does not catch it.
        System.loadLibrary("partner");
    }

    /**
     * Signs the string's bytes, taken in the platform default charset, with
     * CommonUtils.signWithPrivateKey; a null argument throws NullPointerException.
     */
    public static String encodeBase64(final String compactedClaims) throws Exception {
        return CommonUtils.signWithPrivateKey(compactedClaims.getBytes());
    }

    public static String encodeConcatenated(final String id,
                                            final String referenceCurrency,
                                            final String imsi,
                                            final String sn,
                                            final String deviceId)
            throws Exception {
        // Parts are joined with no separator, and a null among the first four appends "null";
        // deviceId is skipped when null or empty. Example: "12","NGN","99","SN1",null gives
        // "12NGN99SN1".
        final StringBuilder plainData = new StringBuilder();
        plainData.append(id);
        plainData.append(referenceCurrency);
        plainData.append(imsi);
        plainData.append(sn);
        if(!TextUtils.isEmpty(deviceId)){
            plainData.append(deviceId);
        }

        return CommonUtils.signWithPrivateKey(plainData.toString().getBytes());
    }

    public static native String nativeGetS3Key();

    public static native String nativeGetS3Secret();
}
