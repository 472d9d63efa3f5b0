/*
 * CommonResult whose data object returns a token and a boolean flag for the touch check.
 */
package com.galviza.palmpay.account.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPaymentTouchRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String token;
        public boolean flag;
    }
}
