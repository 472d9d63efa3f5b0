/*
 * CommonResult whose data object gives a phone number and whether that member has a PIN.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class CurrentDeviceOwnerRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public boolean hasPin;
        public String memberPhone;
    }
}
