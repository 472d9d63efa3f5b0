/*
 * Holds a response that extends CommonResult and carries one DataBean describing a POS collection
 * order, with its payment, payer, payee, fee, coupon and loyalty values. Every DataBean field is
 * public and also has a plain getter and setter, so reading the field and calling its getter give
 * the same value, and a write through either route is seen by both. Nothing here validates,
 * converts or computes anything: amounts are long, most codes are int, and strings are kept as
 * given. A primitive that is never assigned reads as 0, a String reads as null, and bizStatus, the
 * bean's only boxed field, reads as null too.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Adds only the data payload to what CommonResult already holds; nothing in this class reads or
 * depends on the inherited members.
 */
public class PayForPosCollectResp extends CommonResult {

    /**
     * Public and also reached through getData/setData, so both routes share one reference. It
     * stays null until something assigns it, so reading a nested field such as data.orderNo
     * without a null test throws NullPointerException.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new PayForPosCollectResp.DataBean() without
     * an enclosing response. It has only the implicit no-argument constructor, which leaves every
     * primitive at 0 and every reference at null until a setter or direct assignment fills it.
     */
    public static class DataBean {
        public String merchantId;
        public String shopId;
        /**
         * transactionStatus, deductionOkFlag and the other int codes in this bean are plain
         * numbers with no constants or range checks here, so any int is accepted. A code that was
         * never set reads as 0, which looks the same as a real code of 0.
         */
        public int transactionStatus;
        public int deductionOkFlag;
        /**
         * couponAmount, loyaltyAmount and every other amount in this bean are long and stored
         * independently. The class never sums or cross-checks them, so totalAmount, payAmount and
         * payeeAmount are not recomputed when an amount they might depend on changes.
         */
        public long couponAmount;
        public int couponId;
        public long loyaltyAmount;
        public int loyaltyPoint;
        public int returnPoint;
        public String refundOrderId;
        public long refundOrderAmount;
        public String orderNo;
        public long orderAmount;
        public long totalAmount;
        public String payId;
        public long payAmount;
        /**
         * 订单状态
         */
        public int orderStatus;
        public int payStatus;
        public String transType;
        public String orderType;
        public long createTime;
        public long updateTime;
        public String orderTitle;
        /**
         * 支付渠道
         */
        public int payType;
        public String payeeAccountId;
        public int payeeAccountType;
        /**
         * 支付渠道手续费
         */
        public long payFee;
        public String payerAccountId;
        public int payerAccountType;
        public String payerBankCode;
        public String payerBankName;
        /**
         * 支付地址
         */
        public String payerBankUrl;
        public String payerCardNo;
        public String payerCardCvv;
        public String payerCardExpiryMon;
        public String payerCardExpiryYear;
        public String payerName;
        public String payerHeadPortrait;
        public String payerPhone;
        /**
         * orderExpireTime is a long and orderExpire is a separate int; neither is derived from the
         * other or from createTime, so setting one leaves the others as they were.
         */
        public long orderExpireTime;
        public int orderExpire;
        public String systemType;
        public String orderDesc;
        public String payerMobileNo;
        public String payerMemberId;
        /**
         * 业务状态
         */
        public Integer bizStatus;
        /**
         * 货币类型
         */
        public String currency;
        /**
         * 收款方手续费
         */
        public long payeeFee;
        /**
         * 应该收款金额
         */
        public long payeeAmount;
        /**
         * 应用来源
         */
        public int appSource;
        public String subPayId;
        /**
         * 收银人类型
         */
        public int cashierIdentity;
        public String cashierMemberId;
        public String cashierMemberName;
        public String customerName;
        public String merchantName;
        public String shopName;
        public long payeeVat;
        public long taxFee;
        public String blackBox;
        public String remark;

        /**
         * Getters run alphabetically by field name and return the stored value or reference
         * unchanged, with no defaulting; a String getter returns null for a field never set.
         */
        public int getAppSource() {
            return appSource;
        }

        /**
         * Unlike the int status fields, this can return null when bizStatus was never set.
         * Assigning the result straight to an int unboxes it and throws NullPointerException in
         * that case.
         */
        public Integer getBizStatus() {
            return bizStatus;
        }

        public String getBlackBox() {
            return blackBox;
        }

        public int getCashierIdentity() {
            return cashierIdentity;
        }

        public String getCashierMemberId() {
            return cashierMemberId;
        }

        public String getCashierMemberName() {
            return cashierMemberName;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public int getCouponId() {
            return couponId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getDeductionOkFlag() {
            return deductionOkFlag;
        }

        public long getLoyaltyAmount() {
            return loyaltyAmount;
        }

        public int getLoyaltyPoint() {
            return loyaltyPoint;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public long getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public int getOrderExpire() {
            return orderExpire;
        }

        public long getOrderExpireTime() {
            return orderExpireTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderType() {
            return orderType;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public long getPayFee() {
            return payFee;
        }

        public String getPayId() {
            return payId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayeeAccountId() {
            return payeeAccountId;
        }

        public int getPayeeAccountType() {
            return payeeAccountType;
        }

        public long getPayeeAmount() {
            return payeeAmount;
        }

        public long getPayeeFee() {
            return payeeFee;
        }

        public long getPayeeVat() {
            return payeeVat;
        }

        public String getPayerAccountId() {
            return payerAccountId;
        }

        public int getPayerAccountType() {
            return payerAccountType;
        }

        public String getPayerBankCode() {
            return payerBankCode;
        }

        public String getPayerBankName() {
            return payerBankName;
        }

        public String getPayerBankUrl() {
            return payerBankUrl;
        }

        public String getPayerCardCvv() {
            return payerCardCvv;
        }

        public String getPayerCardExpiryMon() {
            return payerCardExpiryMon;
        }

        public String getPayerCardExpiryYear() {
            return payerCardExpiryYear;
        }

        public String getPayerCardNo() {
            return payerCardNo;
        }

        public String getPayerHeadPortrait() {
            return payerHeadPortrait;
        }

        public String getPayerMemberId() {
            return payerMemberId;
        }

        public String getPayerMobileNo() {
            return payerMobileNo;
        }

        public String getPayerName() {
            return payerName;
        }

        public String getPayerPhone() {
            return payerPhone;
        }

        public long getRefundOrderAmount() {
            return refundOrderAmount;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRemark() {
            return remark;
        }

        public int getReturnPoint() {
            return returnPoint;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSubPayId() {
            return subPayId;
        }

        public String getSystemType() {
            return systemType;
        }

        public long getTaxFee() {
            return taxFee;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public String getTransType() {
            return transType;
        }

        public int getTransactionStatus() {
            return transactionStatus;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters follow the same alphabetical order and store the argument as is, with no range,
         * null or format checks. Writing the public field directly has exactly the same effect.
         */
        public void setAppSource(int appSource) {
            this.appSource = appSource;
        }

        /**
         * Accepts null, so bizStatus can be put back to unset. The int status setters cannot
         * express unset and can only store a number.
         */
        public void setBizStatus(Integer bizStatus) {
            this.bizStatus = bizStatus;
        }

        public void setBlackBox(String blackBox) {
            this.blackBox = blackBox;
        }

        public void setCashierIdentity(int cashierIdentity) {
            this.cashierIdentity = cashierIdentity;
        }

        public void setCashierMemberId(String cashierMemberId) {
            this.cashierMemberId = cashierMemberId;
        }

        public void setCashierMemberName(String cashierMemberName) {
            this.cashierMemberName = cashierMemberName;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDeductionOkFlag(int deductionOkFlag) {
            this.deductionOkFlag = deductionOkFlag;
        }

        public void setLoyaltyAmount(long loyaltyAmount) {
            this.loyaltyAmount = loyaltyAmount;
        }

        public void setLoyaltyPoint(int loyaltyPoint) {
            this.loyaltyPoint = loyaltyPoint;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        /**
         * No setter touches any other field. For example, if totalAmount is 500 and couponAmount
         * is 100, then after setOrderAmount(500) totalAmount still reads 500 until it is set
         * itself, so keeping the amounts consistent falls to the caller.
         */
        public void setOrderAmount(long orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public void setOrderExpire(int orderExpire) {
            this.orderExpire = orderExpire;
        }

        public void setOrderExpireTime(long orderExpireTime) {
            this.orderExpireTime = orderExpireTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayAmount(long payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayFee(long payFee) {
            this.payFee = payFee;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayeeAccountId(String payeeAccountId) {
            this.payeeAccountId = payeeAccountId;
        }

        public void setPayeeAccountType(int payeeAccountType) {
            this.payeeAccountType = payeeAccountType;
        }

        public void setPayeeAmount(long payeeAmount) {
            this.payeeAmount = payeeAmount;
        }

        public void setPayeeFee(long payeeFee) {
            this.payeeFee = payeeFee;
        }

        public void setPayeeVat(long payeeVat) {
            this.payeeVat = payeeVat;
        }

        public void setPayerAccountId(String payerAccountId) {
            this.payerAccountId = payerAccountId;
        }

        public void setPayerAccountType(int payerAccountType) {
            this.payerAccountType = payerAccountType;
        }

        public void setPayerBankCode(String payerBankCode) {
            this.payerBankCode = payerBankCode;
        }

        public void setPayerBankName(String payerBankName) {
            this.payerBankName = payerBankName;
        }

        public void setPayerBankUrl(String payerBankUrl) {
            this.payerBankUrl = payerBankUrl;
        }

        public void setPayerCardCvv(String payerCardCvv) {
            this.payerCardCvv = payerCardCvv;
        }

        public void setPayerCardExpiryMon(String payerCardExpiryMon) {
            this.payerCardExpiryMon = payerCardExpiryMon;
        }

        public void setPayerCardExpiryYear(String payerCardExpiryYear) {
            this.payerCardExpiryYear = payerCardExpiryYear;
        }

        public void setPayerCardNo(String payerCardNo) {
            this.payerCardNo = payerCardNo;
        }

        public void setPayerHeadPortrait(String payerHeadPortrait) {
            this.payerHeadPortrait = payerHeadPortrait;
        }

        public void setPayerMemberId(String payerMemberId) {
            this.payerMemberId = payerMemberId;
        }

        public void setPayerMobileNo(String payerMobileNo) {
            this.payerMobileNo = payerMobileNo;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public void setPayerPhone(String payerPhone) {
            this.payerPhone = payerPhone;
        }

        public void setRefundOrderAmount(long refundOrderAmount) {
            this.refundOrderAmount = refundOrderAmount;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReturnPoint(int returnPoint) {
            this.returnPoint = returnPoint;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSubPayId(String subPayId) {
            this.subPayId = subPayId;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }

        public void setTaxFee(long taxFee) {
            this.taxFee = taxFee;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public void setTransactionStatus(int transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        /**
         * Last accessor. DataBean defines no equals, hashCode or toString, so two beans with
         * identical field values are unequal under equals and print in the default Object form.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
