/*
 * Response to creating an order: CommonResult's members plus a DataBean. The DataBean holds the
 * order number and status, the payment ids and status, and any token, URL or verification details.
 * getData and setData read and write the data field, and each DataBean getter or setter touches
 * only one field. data stays null until it is set.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class AddOrderRsp extends CommonResult{

    /**
     * Null until set, so callers that read getData().orderNo must check for null first.
     */
    public DataBean data;

    public AddOrderRsp.DataBean getData() {
        return data;
    }

    public void setData(AddOrderRsp.DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an AddOrderRsp instance; getData's return
     * type names it as AddOrderRsp.DataBean.
     */
    public static class DataBean {
        public String channelTransactionId;
        public String orderDesc;
        public String orderNo;
        /**
         * Order status and pay status, below, are kept as separate int codes, and each is 0 until
         * set.
         */
        public int orderStatus;
        public String payId;
        public String payRouteId;
        public int payStatus;
        public String subPayId;
        /**
         * Token, url and verifyCode are strings that stay null when not filled.
         */
        public String token;
        public String url;
        public String verifyCode;
        /**
         * An int here, while AddPayBankAccRsp.DataBean holds verifyMethod as a String, so the two
         * cannot be assigned to each other directly.
         */
        public int verifyMethod;

        public String getChannelTransactionId() {
            return channelTransactionId;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayId() {
            return payId;
        }

        public String getPayRouteId() {
            return payRouteId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getSubPayId() {
            return subPayId;
        }

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public int getVerifyMethod() {
            return verifyMethod;
        }

        public void setChannelTransactionId(String channelTransactionId) {
            this.channelTransactionId = channelTransactionId;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayRouteId(String payRouteId) {
            this.payRouteId = payRouteId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setSubPayId(String subPayId) {
            this.subPayId = subPayId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setVerifyMethod(int verifyMethod) {
            this.verifyMethod = verifyMethod;
        }
    }
}
