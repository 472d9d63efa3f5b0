/*
 * Request of three strings: orderNo, payPinOrTouch and payPinOrTouchFlag.
 */
package com.galviza.palmpay.core.bean.account;

public class CheckPinTouchWithOrderReq {
    public String orderNo;
    public String payPinOrTouch;
    public String payPinOrTouchFlag;
}
