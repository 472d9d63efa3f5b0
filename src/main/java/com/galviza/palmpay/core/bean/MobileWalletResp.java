/*
 * Carries a response listing mobile wallets, one MobileWallet each with country, operator code,
 * name, URL and an int status; data is null until set.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class MobileWalletResp extends CommonResult {

    public List<MobileWallet> data;

    public static class MobileWallet {
        public static final String PALMPAY_CODE = "PalmPay";

        public String countryCode;
        public String operatorCode;
        public String operatorName;
        public String operatorUrl;
        public int status;
    }
}
