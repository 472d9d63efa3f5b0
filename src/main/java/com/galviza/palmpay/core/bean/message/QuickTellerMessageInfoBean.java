/*
 * Data holder for a biller payment message: biller and item names, full name, order number,
 * amounts and payment time.
 */
package com.galviza.palmpay.core.bean.message;

public class QuickTellerMessageInfoBean {

    public long amount;
    public long payTime;
    public String orderNo;
    public String billerName;
    public String fullName;
    public String title;
    public long payAmount;
    public String paymentItemName;
}
