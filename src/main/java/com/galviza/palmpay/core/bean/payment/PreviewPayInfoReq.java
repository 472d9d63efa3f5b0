/*
 * Request for a payment preview, holding the order amount, payer and payee account types, service
 * type, coupon and redeem-point choices, plus constant codes for those fields. Field initializers
 * fill in country, currency and shop id when the object is built, and the setters then replace
 * single fields.
 */
package com.galviza.palmpay.core.bean.payment;

import app.base2.MainApplication;
import app.prefs.UserPrefs;

public class PreviewPayInfoReq {


    /**
     * Integer account categories 1 to 4, separate from the String payer account type codes below.
     */
    public static final int PALMPAY_MEMBER = 1;
    public static final int BANK_ACCOUNT = 2;
    public static final int MIDDLE_ACCOUNT = 3;
    public static final int MOBILE_WALLET_ACCOUNT = 4;

    /**
     * These codes are Strings to match the String payerAccountType field, so comparing them needs
     * string equality, not numeric comparison.
     */
    public static final String PAY_ACCOUNT_TYPE_BALANCE_ACCOUNT = "1";
    public static final String PAY_ACCOUNT_TYPE_INTERMEDIATE_ACCOUNT = "3";
    public static final String PAY_ACCOUNT_TYPE_BANK_CARD = "5";
    public static final String PAY_ACCOUNT_TYPE_BANK_ACCOUNT = "6";
    public static final String PAY_ACCOUNT_TYPE_MOBILE_WALLET = "8";
    public static final String PAY_ACCOUNT_TYPE_POS = "19";
    public static final String PAY_ACCOUNT_TYPE_AGENT_BALANCE_ACCOUNT = "15";
    public static final String PAY_ACCOUNT_TYPE_MMO = "25";

    /**
     * Service type codes mix hex and decimal literals: 0xf is 15 and 0x10 is 16, while
     * SERVICE_TYPE_INSURANCE is a plain 44.
     */
    public static final int SERVICE_TYPE_ELECTRICITY = 0x10;
    public static final int SERVICE_TYPE_WATER = 0xf;
    //cable TV
    public static final int SERVICE_TYPE_TV = 0x11;
    public static final int SERVICE_TYPE_INTERNET = 0x1d;
    public static final int SERVICE_TYPE_BUNDLE = 0x22;
    public static final int SERVICE_TYPE_INSURANCE = 44;

    public static final int SERVICE_TYPE_AGENT_TO_MOBILE = 0x56;
    public static final int SERVICE_TYPE_AGENT_TO_BANKACCOUNT = 0x57;


    public String merchantNo;
    public long orderAmount;
    /**
     * Read from MainApplication once per instance at construction; setCurrency can replace the
     * currency afterwards.
     */
    public String countryCode = MainApplication.getCountryLocale();
    public String currency = MainApplication.getCurrency();
    public String payerAccountType;//Payer Account Type: 1-PalmPay Account,3-Intermediate Account,5-Bank Card, 6 - Bank Account, 8 - Mobile Wallet,15-Agent
    public String transType;//0100-Transfer,1100-Payment,0101-Return,0102-Arbitration Return
    public int serviceType;
    public String ltem;
    public String payerMemberId;
    public String payeeMemberId;
    public String payeeAccountType;//收款账户账户类型：1-PalmPay账户，3-中间户，5-银行卡	6 - banking account	8 - 移动钱包
    public String orderType;
    public boolean isRedeemPoint;
    /**
     * The shop id is taken from the UserPrefs singleton at construction, so a later change in
     * prefs does not reach an existing request.
     */
    public String shopId = UserPrefs.getInstance().getShopId();
    public String biller;
    public long extraAmount;
    public String createReceiptUrl;
    /**
     * A boxed Long, so it can be null, while couponAmount is a primitive that defaults to 0.
     */
    public Long couponId;
    public long couponAmount;

    public long getExtraAmount() {
        return this.extraAmount;
    }

    public String getTransType() {
        return this.transType;
    }

    /**
     * Writes orderAmount; the class has no field named amount.
     */
    public void setAmount(long amount) {
        this.orderAmount = amount;
    }

    public void setCouponId(Long id) {
        this.couponId = id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtraAmount(long extraAmount) {
        this.extraAmount = extraAmount;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Writes payerAccountType, despite the shorter method name.
     */
    public void setPayAccountType(String payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public void setRedeemPoint(boolean redeemPoint) {
        this.isRedeemPoint = redeemPoint;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
