/*
 * CommonResult whose data object returns a member id and token after pre-sign-up.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class PreSignUpRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String memberId;
        public String token;
    }
}
