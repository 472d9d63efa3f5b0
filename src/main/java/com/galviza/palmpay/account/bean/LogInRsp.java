/*
 * CommonResult whose data carries the login token, member id and a first-login flag.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class LogInRsp extends CommonResult {

    public DataBean data;


    public static class DataBean {

        public String token;
        public String memberId;
        public boolean firstLogin;
    }
}
