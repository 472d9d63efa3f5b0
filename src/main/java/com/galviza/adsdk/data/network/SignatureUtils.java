package com.galviza.adsdk.data.network;

import android.util.Base64;

import com.galviza.adsdk.AdManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs an ad request: "merchantId:signature", the signature being HmacSHA256 of the request's
 * query string under the merchant's private key, Base64 without line breaks.
 */
public class SignatureUtils {

    public static String getSignatureHeader(String queryString) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(AdManager.mMerchantPrivateKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sign = mac.doFinal(queryString.getBytes(StandardCharsets.UTF_8));
        return AdManager.mMerchantId + ":" + Base64.encodeToString(sign, Base64.NO_WRAP);
    }
}
