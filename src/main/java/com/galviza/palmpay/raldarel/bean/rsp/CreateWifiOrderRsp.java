/*
 * Wraps the shared result with one DataBean holding an order's orderId, orderNo and payId strings.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class CreateWifiOrderRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String orderId;
        public String orderNo;
        public String payId;
    }
}
