/*
 * Holds the detail of one collection order as flat public fields: amounts, fees, payer and payee
 * accounts, card data, coupon and loyalty values, several statuses and times. No method reads any
 * field or derives one from another.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class QueryCollectOrderDetailRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {

        public int orderStatus;
        /**
         * couponAmount is a long and couponId is an int. A couponId of 0 looks the same as one
         * that was never set.
         */
        public long couponAmount;
        public int couponId;
        public long refundOrderAmount;
        public long orderAmount;
        public long orderExpire;
        public int transactionStatus;
        public String shopName;
        public String orderTitle;
        /**
         * loyaltyPoint is a long here but an int in QrcodeCollectionOrder, so copying it across
         * narrows the value.
         */
        public long loyaltyPoint;
        public String payerPhone;
        public long loyaltyAmount;
        public long orderExpireTime;
        public String payerAccountId;
        public long totalAmount;
        public String merchantId;
        public int payType;
        public long payFee;
        public long taxFee;
        public String transType;
        public String refundOrderId;
        public String remark;
        public int payerAccountType;
        public String orderNo;
        public String orderDesc;
        public String merchantName;
        public String payId;
        public String payerMemberId;
        public String payerMobileNo;
        public String payeeAccountId;
        public long payeeFee;
        public long payeeVat;
        public String payerName;
        public long updateTime;
        public String shopId;
        public String payerBankCode;
        public String payerCardNo;
        public String payerCardCvv;
        public int payeeAccountType;
        public int payStatus;
        /**
         * bizStatus sits beside orderStatus, payStatus and transactionStatus, and each of the four
         * is stored independently.
         */
        public int bizStatus;
        public int returnPoint;
        public String cashierMemberId;
        public String orderType;
        public long payeeAmount;
        public long createTime;

        public long payAmount;
        public String payerHeadPortrait;
        public String customerName;
        public String subPayId;


        public String payerCardExpiryMon;
        public String payerCardExpiryYear;
        public String cashierMemberName;
        public String payerBankUrl;
        public String payerBankName;
    }
}
