/*
 * CommonResult for a payment-PIN check: a token, whether the PIN validated, a validation count and
 * a lock flag.
 */
package com.galviza.palmpay.account.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPaymentPinRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String token;
        public boolean validate;
        public int validateCount;
        public boolean lock;
    }
}
