/*
 * Reply whose data carries only the new order's id, read through getData().getOrderId(); data
 * itself may be null when the reply lacks it.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The repayment order created for an Easybuy loan.
 */
public class EasybuyPreOrderResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
