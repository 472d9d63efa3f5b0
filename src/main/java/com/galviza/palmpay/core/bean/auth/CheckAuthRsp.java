/*
 * Auth-check response: common result fields plus a data object holding a token and a boolean flag.
 */
package com.galviza.palmpay.core.bean.auth;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckAuthRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String token;
        public boolean flag;
    }
}
