/*
 * Sign-up reply extending CommonResult with a data part that holds a token and a memberId; only
 * the token has a getter.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class SignUpRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String token;
        public String memberId;

        public String getToken() {
            return token;
        }
    }
}
