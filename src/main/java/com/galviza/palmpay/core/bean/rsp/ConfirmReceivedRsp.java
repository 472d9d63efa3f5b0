package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The collection order created for a confirmed QR code.
 */
public class ConfirmReceivedRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderNo;
    }
}
