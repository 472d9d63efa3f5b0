package com.galviza.palmpay.core.bean.loan;

/**
 * Confirms a priced loan order with the user's PIN or fingerprint. payPinOrTouchFlag tells which
 * of the two payPinOrTouch holds.
 */
public class ExecuteLoanReq {

    public String flag;
    public String orderId;
    public String payPinOrTouch;
    public String payPinOrTouchFlag;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayPinOrTouch(String payPinOrTouch) {
        this.payPinOrTouch = payPinOrTouch;
    }

    public void setPayPinOrTouchFlag(String payPinOrTouchFlag) {
        this.payPinOrTouchFlag = payPinOrTouchFlag;
    }
}
