/*
 * Request body for creating a teller order, covering the biller and item, the customer, the
 * amounts, fees, VAT and loyalty points, and the currency. All money and point values are longs,
 * and the constructor leaves them at 0 until the caller sets them.
 */
package com.galviza.palmpay.teller.bean;

import app.prefs.UserPrefs;

public class CreateTellerOrderReq {

    /**
     * Filled from UserPrefs when the request object is created, so it reflects the shop id stored
     * at that moment.
     */
    public String shopId = UserPrefs.getInstance().getShopId();
    public String categoryId;//categoryId
    public String billerId;//institutionId
    public String billerName;//institutionName
    public String paymentItemId;//itemId
    public String paymentItemName;//itemName
    public String referenceId;//referenceId

    public long businessAmount;
    public int businessType;
    public long platformFee;
    public long platformVat;
    /** 积分 */
    public long loyaltyPoint;
    public long loyaltyAmount;
    /** 砍手续费 */
    public long payeeFee;
    /** 砍vat */
    public long payeeVat;
    /** 实际进账，不算vat，不算返点 */
    public long payeeAmount;
    /** 支付手续费 */
    public long payFee;
    /** 支付vat */
    public long vatFee;
    /** 本次扣的点数 */
    public long returnPoint;
    /** 扣除了点数后需要返回给客人的金额 */
    public long returnAmount;
    /** 需要用户实际支付的金额 */
    public long totalAmount;
    public long payAmount;

    public String fullName;
    public String customerId;
    public String icon;
    public String currency;
}
