package com.galviza.palmpay.security.utils;

import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;
import stubs.partner.LibPartner;

public final class SecurityUtils {

    public static String nativeEncryptPin(String pin) throws Exception { return LibPartner.encryptPin(pin); }
    public static String nativeGetPrivateKey(Object obj) { return LibPartner.PRIVATE_KEY; }
    public static String nativeGetGmsKey() { return ""; }
    public static String nativeGetCA1() { return ""; }
    public static String nativeGetCA2() { return ""; }
    public static String nativeGetCA3() { return ""; }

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
    // The native library libpartner is not served here: the members above call its plain-Java
    // stand-in stubs.partner.LibPartner, which serves no certificates and no GMS or S3 keys, so
    // no library is loaded.

    /**
     * Encrypts an order number as the touch-ID credential of a payment, in the PIN's form.
     */
    public static String encryptOrderNo(String orderNo) {
        return encryptPin(orderNo);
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

    public static String nativeGetS3Key() { return ""; }

    public static String nativeGetS3Secret() { return ""; }
}
