/*
 * Holds the outcome of a merchant payment as plain values, with a getter and setter for each
 * field. Unlike the response types beside it, it does not extend CommonResult, so it carries no
 * inherited result fields.
 */
package com.galviza.palmpay.core.bean;

public class MerchantPaymentResult {
    public String payId;
    /**
     * A boxed Integer, like verifyMethod and orderStatus, so a missing value stays null, and
     * unboxing it into an int throws NullPointerException.
     */
    public Integer payStatus;
    public String orderNo;
    public String orderDesc;
    public Integer verifyMethod;
    public String verifyCode;
    public String payerWalletChannel;
    public String subPayId;
    public String url;
    public Integer orderStatus;
    /**
     * A primitive int, so unlike the boxed status fields it cannot tell a missing value from 0.
     */
    public int extVerifyMethod;

    public int getExtVerifyMethod() {
        return extVerifyMethod;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getPayId() {
        return payId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPayerWalletChannel() {
        return payerWalletChannel;
    }

    public String getSubPayId() {
        return subPayId;
    }

    public String getUrl() {
        return url;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public Integer getVerifyMethod() {
        return verifyMethod;
    }

    public void setExtVerifyMethod(int extVerifyMethod) {
        this.extVerifyMethod = extVerifyMethod;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayerWalletChannel(String payerWalletChannel) {
        this.payerWalletChannel = payerWalletChannel;
    }

    public void setSubPayId(String subPayId) {
        this.subPayId = subPayId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyMethod(Integer verifyMethod) { this.verifyMethod = verifyMethod; }
}
