/*
 * Holds an SMS code and an order id, both public strings.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class VerifyRiskControlSmsReq {
    public String smsCode;
    public String orderId;
}
