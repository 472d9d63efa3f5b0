package com.galviza.palmpay.core.bean.req;

/**
 * A third-party merchant order as its web page hands it over, sent back to the server for its
 * signature check.
 */
public class MerchantOrderCheckSignReq {
    public String orderNo;
    public String sign;

    public String getOrderNo() {
        return orderNo;
    }
}
