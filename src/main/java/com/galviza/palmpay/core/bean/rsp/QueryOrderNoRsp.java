package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the order number lookup by pay id.
 */
public class QueryOrderNoRsp extends CommonResult {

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
