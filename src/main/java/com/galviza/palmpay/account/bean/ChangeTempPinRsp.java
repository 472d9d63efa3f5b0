/*
 * CommonResult extended with a data object that carries a member id and token.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class ChangeTempPinRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String memberId;
        public String token;
    }
}
