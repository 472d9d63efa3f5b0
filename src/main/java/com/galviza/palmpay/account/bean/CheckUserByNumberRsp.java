/*
 * CommonResult whose data object reports two flags, hasPin and memberUser, for a looked-up number.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckUserByNumberRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public boolean hasPin;
        public boolean memberUser;
    }
}
