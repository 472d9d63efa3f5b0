/*
 * Reply whose data holds the confirmed order's id, a numeric status and a description. desc has no
 * getter and is read through its public field, and data may be null.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The state of a confirmed cash in/out order.
 */
public class ConfirmOrderRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public int orderStatus;
        public String desc;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
