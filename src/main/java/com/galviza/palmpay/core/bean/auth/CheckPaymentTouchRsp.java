/*
 * Touch-check response: common result plus data with a boolean flag and a token.
 */
package com.galviza.palmpay.core.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPaymentTouchRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public boolean flag;
        public String token;
    }
}
