/*
 * Response for one order's status: order number, integer status code and a description, inside a
 * CommonResult.
 */
package com.galviza.palmpay.airtime.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class AirtimeOrderStatusRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderDesc;
        public int orderStatus;
        public String orderNo;
    }
}
