/*
 * CommonResult whose data object returns an SMS token, available as a public field or through its
 * getter and setter.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class SmsActionRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String smsToken;

        public String getSmsToken() {
            return smsToken;
        }

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }
    }
}
