/*
 * Holds the server response for one airtime order's detail: the CommonResult base plus a nested
 * BillData payload. BillData carries order identifiers, status, amounts, payer and bank fields,
 * point figures and timestamps. Amounts are kept as raw longs, and getTotalAmount is the only
 * accessor that converts one of them. The two PAY_TYPE constants give int values that payType can
 * be compared against.
 */
package com.galviza.palmpay.airtime.bean;

import app.util.CommonUtils;

import com.galviza.palmpay.core.bean.CommonResult;

public class AirtimeBillDetail extends CommonResult {

    /**
     * PAY_TYPE_PALMPAY and PAY_TYPE_BANKCARD name two values of BillData.payType; nothing in this
     * class rejects any other int.
     */
    public static final int PAY_TYPE_PALMPAY = 1;
    public static final int PAY_TYPE_BANKCARD = 2;

    /**
     * Payload of the response; null until assigned.
     */
    public BillData data;

    public static class BillData {

        public String orderNo;
        public String orderType;
        public int orderStatus;
        /**
         * Starts as an empty string rather than null, so it stays non-null unless null is written
         * to it.
         */
        public String transactionId = "";
        public String phone;
        public String phoneName;
        public long totalAmount;
        public String currency;
        public long payAmount;
        public long createTime;
        public long updateTime;
        public int payType;
        public String payerAccountId;
        public int payerAccountType;
        public String memberId;
        public String payId;
        public String bankUrl;
        public String branch;
        public String staffName;
        public int payFee;
        public int taxFee;
        public long extraAmount;
        public String childOrderNo;

        public long loyaltyPoint;
        public long redeemPoint;
        public long returnPoint;
        public long returnAmount;
        public String errorMessage;
        public String payerBankName;
        public String payerCardNo;

        public String createTcurrencyime;

        public long dueDate;

        public String bankName;
        public String bankAccNo;

        /**
         * Returns totalAmount passed through CommonUtils.centsToDouble; read the field itself for the raw long.
         */
        public double getTotalAmount() {
            return CommonUtils.centsToDouble(totalAmount);
        }
    }
}
