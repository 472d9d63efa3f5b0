/*
 * CommonResult with one DataBean giving a merchant's logo URL, id and name; data starts null.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class MerchantLogoRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String businessLogoUrl;
        public String merchantId;
        public String merchantName;
    }
}
