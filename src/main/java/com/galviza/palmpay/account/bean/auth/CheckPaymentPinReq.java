package com.galviza.palmpay.account.bean.auth;

/**
 * Both values start null; the caller sets the pin and the order number.
 */
public class CheckPaymentPinReq {
 public String pin;// 支付 pin
 public String orderNo;// 订单号
}
