/*
 * CommonResult whose data object holds a single phone string; data stays null if absent.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

public class GetDeviceOwnerRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String phone;
    }
}
