package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of reading a cash-out QR code: the amount (cents) and the customer it belongs to.
 */
public class AnalysisPalmpayOutCodeRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public long amount;
        public String firstName;
        public String lastName;
        public String headPortrait;
    }
}
