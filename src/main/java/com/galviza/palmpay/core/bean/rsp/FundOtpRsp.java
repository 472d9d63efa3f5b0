package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The reference of the OTP sent for linking a bank account.
 */
public class FundOtpRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String reference;
    }
}
