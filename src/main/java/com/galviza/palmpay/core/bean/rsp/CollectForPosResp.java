package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the POS collect order creation: the new order number.
 */
public class CollectForPosResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
