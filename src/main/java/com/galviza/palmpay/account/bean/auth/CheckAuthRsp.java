/*
 * CommonResult whose data object returns a boolean flag and a token.
 */
package com.galviza.palmpay.account.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckAuthRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public boolean flag;
        public String token;
    }
}
