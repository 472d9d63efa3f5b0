/*
 * Holds the reply for one third-party merchant order. data is a single
 * ThirdPartyMerchantOrderDetail with merchant, amount, fee, VAT, points, payer account and time
 * fields, each returned unchanged by its getter. orderStatus and payerAccountType stay raw ints,
 * and nothing here maps them to text or checks their range.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one third-party merchant order.
 */
public class ThirdPartyMerchantOrderDetailResp extends CommonResult {

    /**
     * Null until set; getData never creates one, so callers must check it.
     */
    public ThirdPartyMerchantOrderDetail data;

    public ThirdPartyMerchantOrderDetail getData() {
        return data;
    }

    /**
     * Amounts and points are in cents; orderStatus 2 is paid, 4 and 5 refunded; payerAccountType 1
     * is the wallet, 5 and 6 cards and bank accounts.
     */
    public static class ThirdPartyMerchantOrderDetail {
        public String merchantLogoUrl;
        public String merchantName;
        public String orderNo;
        public int orderStatus;
        /**
         * orderAmount, payAmount, payerFee, payerVat and totalAmount are independent fields. This
         * class never computes totalAmount from the others, so the figures agree only as far as
         * the received values do.
         */
        public long orderAmount;
        public long payAmount;
        public long payerFee;
        public long payerVat;
        public long loyaltyPoint;
        public long returnPoint;
        public long totalAmount;
        /**
         * bankName, payerCardNo and bankUrl are kept whatever payerAccountType holds; nothing here
         * clears them for a wallet payment or fills them for a card payment.
         */
        public int payerAccountType;
        public String bankName;
        public String payerCardNo;
        public String bankUrl;
        /**
         * Both times are longs that read 0 when unset, with no conversion applied.
         */
        public long createTime;
        public long updateTime;

        public String getMerchantLogoUrl() {
            return merchantLogoUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public long getOrderAmount() {
            return orderAmount;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public long getPayerFee() {
            return payerFee;
        }

        public long getPayerVat() {
            return payerVat;
        }

        public long getLoyaltyPoint() {
            return loyaltyPoint;
        }

        public long getReturnPoint() {
            return returnPoint;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public int getPayerAccountType() {
            return payerAccountType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPayerCardNo() {
            return payerCardNo;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
