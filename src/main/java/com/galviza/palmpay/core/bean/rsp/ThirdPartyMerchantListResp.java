package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The third-party merchants offered in the app, each with the page that serves it.
 */
public class ThirdPartyMerchantListResp extends CommonResult {

    public List<ThirdPartyMerchant> data;

    public List<ThirdPartyMerchant> getData() {
        return data;
    }

    public static class ThirdPartyMerchant {
        public String merchantName;
        public String serviceLink;

        public String getMerchantName() {
            return merchantName;
        }

        public String getServiceLink() {
            return serviceLink;
        }
    }
}
