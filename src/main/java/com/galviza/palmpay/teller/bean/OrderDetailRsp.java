/*
 * Response holding the full details of one order, with its category, biller and item, the
 * customer, the payer's account and card fields, and the amounts, fees, VAT, points, status, error
 * and timestamps. The PAY_TYPE constants are the named values for DataBean.payType. Numeric types
 * vary by field: some amounts are ints and others longs. createTime and updateTime are longs,
 * while payTime, paymentTime and refundTime are strings.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class OrderDetailRsp extends CommonResult {

    /**
     * Compare these against DataBean.payType to branch on how the order was paid.
     */
    public static final int PAY_TYPE_PALMPAY = 1;
    public static final int PAY_TYPE_BANKCARD = 2;
    /** 移动钱包支付 */
    public static final int PAY_TYPE_MOBILE_WALLET = 11;
    /** 第三方平台支付 */
    public static final int PAY_TYPE_PARTNER = 15;

    public DataBean data;


    public static class DataBean {


        public String categoryId;
        public String categoryDescription;
        public String categoryName;// 下单时，显示

        public String bankName;
        /**
         * Plain string fields; the bean does nothing with their content.
         */
        public String rechargePIN;
        public String deviceFinger;
        public long createTime;
        public int loyaltyPoint;
        public int payFee;
        public String channelPayRouteId;
        public int payeeVat;
        public String channel;
        public String phoneName;
        public int loyaltyAmount;
        public long updateTime;
        public int id;
        public String ipAddress;
        public int vatFee;
        public String orderNo;
        public int orderStatus;
        public String orderStatusDesc;
        public int payType;
        public String icon;
        public String currencySymbol;
        public int billerPaymentId;
        public String transactionId;// 下单时返回
        public String customerId;
        public String payerCardType;
        public String payRouteId;
        public String billerId;
        public int payeeAmount;
        public int payerAccountType;
        public int platformFee;
        /**
         * returnAmount, businessAmount, payAmount and extraAmount are longs, while payeeAmount,
         * totalAmount and the fee and VAT fields are ints, so mixing them in arithmetic widens the
         * ints to long.
         */
        public long returnAmount;
        public String payerBankName;
        public String memberName;
        public long businessAmount;
        public String currency;
        public String childOrderNo;
        public long payAmount;
        public String payerBankCode;
        public String payerCardNo;
        public String payId;
        public String payerCardExpiryYear;
        public String remark;
        public int businessType;
        public String branch;
        public String staffName;
        public String payerAccountId;
        public int payeeFee;
        public int totalAmount;
        public int platformVat;
        public String description;
        public String orderType;
        public long extraAmount;
        public String payTime;
        /**
         * An int flag, not a boolean, so checks must compare its numeric value.
         */
        public int isAmountFixed;
        public String errorCode;
        public String phone;
        public String errorMessage;
        public long returnPoint;
        public String payerEmail;
        public String code;
        public String payerCardCvv;
        public String memberId;// 下单时返回
        public String payerCardExpiryMon;
        public String imei;

        public String refundTime;

        public String paymentTime;
        public String bankUrl;

        public String billerName;
        public String paymentItemId;
        public String paymentItemName;

    }
}
