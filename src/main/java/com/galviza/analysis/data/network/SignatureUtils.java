package com.galviza.analysis.data.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: HmacSHA256 of its query string (ConvertUtils.json2QueryString) under the
 * merchant's private key, Base64 without line breaks.
 */
public class SignatureUtils {

    public static String getSignatureHeader(String queryString, String privateKey) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sign = mac.doFinal(queryString.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sign, Base64.NO_WRAP);
    }
}
