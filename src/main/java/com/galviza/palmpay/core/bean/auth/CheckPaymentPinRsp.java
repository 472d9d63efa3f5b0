/*
 * PIN-check response: common result plus data reporting validate and lock flags, an int
 * validateCount and a token.
 */
package com.galviza.palmpay.core.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPaymentPinRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public boolean validate;
        public boolean lock;
        public int validateCount;
        public String token;
    }
}
