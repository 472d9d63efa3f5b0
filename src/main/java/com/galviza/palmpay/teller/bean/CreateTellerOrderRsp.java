/*
 * Response for order creation, holding the order number, payment ids, token, verification method
 * and code, status values and a url.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class CreateTellerOrderRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String orderNo;
        public String orderDesc;
        public String payId;
        public String subPayId;
        public String payRouteId;
        public String channelTransactionId;
        public String token;
        public int verifyMethod;
        public String verifyCode;
        public int payStatus;
        public int orderStatus;

        public String url;
    }
}
