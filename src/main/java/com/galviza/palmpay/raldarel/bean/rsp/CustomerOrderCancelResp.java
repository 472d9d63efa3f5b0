package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The cancelled order: its id and the status it now has.
 */
public class CustomerOrderCancelResp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public int orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
