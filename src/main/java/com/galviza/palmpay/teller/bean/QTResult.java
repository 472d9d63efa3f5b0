/*
 * Holds the result of an order query: the status, the order number and description, the payer
 * wallet channel, and desc and extVerifyMethod. Every field is public and also has a getter and
 * setter, so direct access and the accessors read and write the same state. No accessor checks or
 * converts its value.
 */
package com.galviza.palmpay.teller.bean;

/**
 * QT查询 结果
 */
public class QTResult {
    /**
     *   orderStatus:20 通道回调后的状态,需要根据该状态验证
     *   orderNo: 原始的单号
     *   orderDesc: 原始的描述字符串
     *   payerWalletChannel: 调用接口时,传给后台的付款渠道编号
     *   desc, extVerifyMethod,： 这两个参数后加参数都是在orderStatus 为5，6 的情况下下发， 表示查询订单并验证的情况
     */

    /** 20：已被回推 其他状态 需要调用支付接口 */
    public int orderStatus;
    /**
     * These fields are exposed both directly and through the accessors below.
     */
    public String orderNo;
    public String orderDesc;
    public String payerWalletChannel;

    public String desc;
    public int extVerifyMethod;

    public String getDesc() {
        return desc;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getExtVerifyMethod() {
        return extVerifyMethod;
    }

    public void setExtVerifyMethod(int extVerifyMethod) {
        this.extVerifyMethod = extVerifyMethod;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayerWalletChannel() {
        return payerWalletChannel;
    }

    public void setPayerWalletChannel(String payerWalletChannel) {
        this.payerWalletChannel = payerWalletChannel;
    }


}
