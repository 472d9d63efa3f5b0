/*
 * Wraps the shared result with data typed as CreateWifiOrderRsp.DataBean, which holds orderId,
 * orderNo and payId strings.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class CreatePosDepositOrderRsp extends CommonResult {
    public CreateWifiOrderRsp.DataBean data;

    public static class DataBean {
        public String orderId;
        public String orderNo;
        public String payId;
    }
}
