/*
 * Plain holder of an order number string, a long amount and an int status.
 */
package com.galviza.palmpay.raldarel.bean;

public class PalmWifiDepositPaymentResult {

    public String orderNo;
    public long orderAmount;
    public int status;
}
