/*
 * Request body pairing an order number with a touch id.
 */
package com.galviza.palmpay.account.bean.auth;

public class CheckPaymentTouchReq {
 public String orderNo;// 订单号
 public String touchId;
}
