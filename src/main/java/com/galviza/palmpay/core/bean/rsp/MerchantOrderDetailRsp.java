/*
 * CommonResult whose data describes one merchant order as plain public fields with no accessors or
 * logic. It covers merchant and app identifiers, amounts, fees and VAT for payer and payee,
 * statuses, times, callback URLs, and payer account and card details. Callers read the fields
 * directly, and data is null until assigned.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class MerchantOrderDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String appId;
        public String bankName;
        public String bankUrl;
        public String callbackurl;
        public String countryCode;
        public String currency;
        /**
         * Times are held as long and amounts as int; an unset numeric field reads as 0, which
         * cannot be told apart from a real zero.
         */
        public long createTime;
        public int id;
        public int loyaltyAmount;
        public int loyaltyPoint;
        public String merchantLogoUrl;
        public String merchantName;
        public String merchantNo;
        public String notifyurl;
        public int orderAmount;
        public String orderDesc;
        public String orderId;
        public String orderNo;
        public int orderExpire;
        public long orderExpireTime;
        public int orderStatus;
        public String orderType;
        public int payAmount;
        public String payeeAccountId;
        public int payeeAccountType;
        public int payeeAmount;
        public int payeeFee;
        public int payeeVat;
        public String payId;
        public String payerAccountId;
        public int payerAccountType;
        public String payerBankCode;
        /**
         * Card number, CVV and expiry month and year are Strings, so leading zeros, as in a month
         * of 05, are kept unchanged.
         */
        public String payerCardCvv;
        public String payerCardExpiryMon;
        public String payerCardExpiryYear;
        public String payerCardNo;
        public String payerEmail;
        public int payerFee;
        public String payerMemberId;
        public String payerMobileNo;
        public String payerUserId;
        public int payerVat;
        public int payStatus;
        public String refundOrderId;
        public String remark;
        public int returnPoint;
        public int totalAmount;
        public long updateTime;
        public String orderTitle;

    }
}
