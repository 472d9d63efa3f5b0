package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * One water or electricity bill order. rechargePIN is the meter token of a prepaid meter.
 */
public class UtilitiesOrderDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String orderNo;
        public String billerName;
        public String customerId;
        public String rechargePIN;
        public long businessAmount;
        public long createTime;
    }
}
