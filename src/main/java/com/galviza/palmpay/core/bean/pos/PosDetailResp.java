/*
 * Carries a POS order record inside a result envelope. PosDetailResp adds one PosDetail payload to
 * the CommonResult base. PosDetail is a flat set of order, payment, payer, merchant, settlement,
 * refund and fee values with no logic: every getter returns its field as stored, and every setter
 * overwrites it without checks. Because the fields are also public, direct field access and the
 * accessor pair touch the same storage. No value is derived from another, so whoever fills the
 * object must set each related field, and readers see Java defaults (0 or null) for anything never
 * assigned.
 */
package com.galviza.palmpay.core.bean.pos;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Adds a single payload to CommonResult and never reads the inherited members, so data may be
 * filled or null regardless of what the base class holds.
 */
public class PosDetailResp extends CommonResult {
    /**
     * Public as well as reachable through getData and setData, so code may assign it either way;
     * it stays null until one of them runs.
     */
    public PosDetail data;

    /**
     * Returns the field as is, so a freshly constructed response yields null; check it before
     * reading any PosDetail value to avoid a NullPointerException.
     */
    public PosDetail getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so later changes made through the passed PosDetail
     * show up through getData; null is accepted and clears the payload.
     */
    public void setData(PosDetail data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and passed around without a PosDetailResp instance. Its
     * fields sit in two declaration blocks, one before and one after the accessors; Java resolves
     * them regardless of position, so getters compile against fields declared at the end of the
     * class.
     */
    public static class PosDetail {
        /**
         * There is no constructor or initializer, so primitive fields start at 0 and String fields
         * at null; an unset timestamp like this one reads 0 rather than failing, and 0 cannot be
         * told apart from a real zero.
         */
        public long updateTime;
        public String channelTransactionId;
        public String channel;
        public String bankName;
        public String currency;
        public String posPayRlt;
        public int cashierIdentity;
        public String settlePayId;
        public String agentId;
        /**
         * Amounts are long integers with no unit or scale applied in this class; settleAmount is
         * not computed from totalAmount or any fee, so setting totalAmount to 1000 leaves
         * settleAmount at 0 until it is set separately.
         */
        public long settleAmount;
        public int acqVersion;
        public String rrn;
        /**
         * The order, pay, biz, refund and transaction statuses are independent int fields; nothing
         * keeps them consistent, so a record can hold payStatus 1 and orderStatus 0 at once if
         * that is what was assigned.
         */
        public int orderStatus;
        /**
         * Separate from cardNo, which is declared further down; writing one leaves the other
         * unchanged, so a reader must know which of the two the source fills.
         */
        public String payerCardNo;
        public long orderExpireTime;
        public int unReserveStatus;
        public String payerMemberId;
        /**
         * Distinct from payerMobileNo; the two are stored and returned independently, and neither
         * getter falls back to the other when its own field is null.
         */
        public String payerPhone;
        public String orderNo;
        public int orderExpire;
        public String bizName;
        public String orderDesc;
        public String ipAddress;
        public String deviceFinger;
        public long applicationTime;
        public String payerHeadPortrait;
        public String systemType;
        public String cashierMemberId;
        public String stan;
        /**
         * No arithmetic links this total to orderAmount, payAmount or payeeAmount; each is stored
         * exactly as supplied, including negative values, since no setter checks a range.
         */
        public long totalAmount;
        public String orderType;
        public String remark;
        public String tid;
        public int payType;
        /**
         * Flag fields like this one are plain ints rather than booleans, so any integer is
         * accepted, and 0 is both the default and a value that may have been set on purpose.
         */
        public int deductionOkFlag;
        public int bizStatus;
        public String merchantId;
        public String payerAccountId;
        public String childTransType;
        public int pendingQueryFlag;
        public String orderTitle;
        public String operatorId;
        public String shopId;
        public String terminalId;
        public String shopName;
        public int printFlag;
        public String subPayId;
        /**
         * refundStatus is a primitive int, while refundFlag further down is an Integer, so the two
         * signal absence differently: 0 here, null there.
         */
        public int refundStatus;
        public String operatorMemberId;
        public long createTime;
        public int payStatus;
        public String createReceiptUrl;
        public String payerName;
        public String cashierMemberName;
        /**
         * Kept alongside refundOrderAmount but never checked against it; an id can be present with
         * an amount of 0, or the reverse.
         */
        public String refundOrderId;
        public int appSource;
        public int transactionStatus;

        /**
         * Getters come first and setters follow; each getter returns its field with no conversion,
         * copying or defaulting, so the result equals whatever was last assigned through the field
         * or its setter.
         */
        public int getAcqVersion() {
            return acqVersion;
        }

        /**
         * Reads a field declared in the second block near the end of the class; renaming that
         * declaration means changing this getter and its setter in step.
         */
        public String getAgentFullName() {
            return agentFullName;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public int getAppSource() {
            return appSource;
        }

        public long getApplicationTime() {
            return applicationTime;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBizName() {
            return bizName;
        }

        public int getBizStatus() {
            return bizStatus;
        }

        public String getBlackBox() {
            return blackBox;
        }

        public String getCardNo() {
            return cardNo;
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

        public String getChannel() {
            return channel;
        }

        public String getChannelTransactionId() {
            return channelTransactionId;
        }

        /**
         * Paired by name with channelTransactionId but assigned independently; a result of 0 means
         * it was never set, since long fields default to 0.
         */
        public long getChannelTransactionTime() {
            return channelTransactionTime;
        }

        public int getChildOrder() {
            return childOrder;
        }

        public String getChildTransType() {
            return childTransType;
        }

        public String getCodeId() {
            return codeId;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        /**
         * Returned as an int, while couponAmount is a long; the id and the amount are not linked,
         * so a coupon id of 0 can sit beside a nonzero couponAmount.
         */
        public int getCouponId() {
            return couponId;
        }

        public String getCreateReceiptUrl() {
            return createReceiptUrl;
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

        public String getDeviceFinger() {
            return deviceFinger;
        }

        public long getDiscountAmount() {
            return discountAmount;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        /**
         * lat and lng are ints and hold whole numbers only; a value like 6.5 cannot be stored, so
         * any conversion must happen before setLat or setLng is called.
         */
        public int getLat() {
            return lat;
        }

        public int getLng() {
            return lng;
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

        public String getNetwork() {
            return network;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorMemberId() {
            return operatorMemberId;
        }

        /**
         * orderAmount, payAmount, totalAmount and settleAmount come from separate fields; no
         * getter falls back to another when its own value is 0.
         */
        public long getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        /**
         * orderExpire is an int and orderExpireTime is a long; neither is computed from the other
         * or from createTime, so each must be set on its own.
         */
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

        public long getPayStampDuty() {
            return payStampDuty;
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

        /**
         * Returns the stored string unchanged, as every getter here does; any masking, trimming or
         * formatting has to happen in the caller.
         */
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

        public int getPendingQueryFlag() {
            return pendingQueryFlag;
        }

        public long getPlatformFee() {
            return platformFee;
        }

        public long getPlatformTaxFee() {
            return platformTaxFee;
        }

        public String getPosPayRlt() {
            return posPayRlt;
        }

        public String getPosTransType() {
            return posTransType;
        }

        public int getPrintFlag() {
            return printFlag;
        }

        public long getReceiveStampDuty() {
            return receiveStampDuty;
        }

        public long getReciveFee() {
            return reciveFee;
        }

        public long getReciveTaxFee() {
            return reciveTaxFee;
        }

        /**
         * The only getter here with a wrapper return type: it returns null when refundFlag was
         * never set, and assigning that result to an int auto-unboxes it and throws a
         * NullPointerException.
         */
        public Integer getRefundFlag() {
            return refundFlag;
        }

        public long getRefundOrderAmount() {
            return refundOrderAmount;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRemark() {
            return remark;
        }

        public int getReserveFlowNo() {
            return reserveFlowNo;
        }

        public int getReturnPoint() {
            return returnPoint;
        }

        public String getRrn() {
            return rrn;
        }

        public long getSettleAmount() {
            return settleAmount;
        }

        public long getSettleFee() {
            return settleFee;
        }

        public String getSettleOrderNo() {
            return settleOrderNo;
        }

        public String getSettlePayId() {
            return settlePayId;
        }

        public long getSettleVat() {
            return settleVat;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStan() {
            return stan;
        }

        /**
         * status is its own field, separate from orderStatus, payStatus, bizStatus, refundStatus
         * and transactionStatus; reading it tells nothing about the others.
         */
        public int getStatus() {
            return status;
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

        public String getTerminalId() {
            return terminalId;
        }

        public String getTid() {
            return tid;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public int getTradeLimitRiskAuditStatus() {
            return tradeLimitRiskAuditStatus;
        }

        public String getTransType() {
            return transType;
        }

        public int getTransactionStatus() {
            return transactionStatus;
        }

        public int getUnReserveStatus() {
            return unReserveStatus;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Each setter assigns its argument directly, with no validation, range check or null
         * check, so negative amounts, empty strings and null are stored as given.
         */
        public void setAcqVersion(int acqVersion) {
            this.acqVersion = acqVersion;
        }

        public void setAgentFullName(String agentFullName) {
            this.agentFullName = agentFullName;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public void setAppSource(int appSource) {
            this.appSource = appSource;
        }

        public void setApplicationTime(long applicationTime) {
            this.applicationTime = applicationTime;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public void setBizStatus(int bizStatus) {
            this.bizStatus = bizStatus;
        }

        public void setBlackBox(String blackBox) {
            this.blackBox = blackBox;
        }

        /**
         * Writes cardNo only; payerCardNo keeps its previous value, so code that expects both to
         * match must set both.
         */
        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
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

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelTransactionId(String channelTransactionId) {
            this.channelTransactionId = channelTransactionId;
        }

        public void setChannelTransactionTime(long channelTransactionTime) {
            this.channelTransactionTime = channelTransactionTime;
        }

        public void setChildOrder(int childOrder) {
            this.childOrder = childOrder;
        }

        public void setChildTransType(String childTransType) {
            this.childTransType = childTransType;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCreateReceiptUrl(String createReceiptUrl) {
            this.createReceiptUrl = createReceiptUrl;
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

        public void setDeviceFinger(String deviceFinger) {
            this.deviceFinger = deviceFinger;
        }

        public void setDiscountAmount(long discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public void setLng(int lng) {
            this.lng = lng;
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

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorMemberId(String operatorMemberId) {
            this.operatorMemberId = operatorMemberId;
        }

        /**
         * Does not update totalAmount, payAmount or any fee; for example, after
         * setOrderAmount(1500) on a fresh object, getTotalAmount still returns 0.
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

        public void setPayStampDuty(long payStampDuty) {
            this.payStampDuty = payStampDuty;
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

        public void setPendingQueryFlag(int pendingQueryFlag) {
            this.pendingQueryFlag = pendingQueryFlag;
        }

        public void setPlatformFee(long platformFee) {
            this.platformFee = platformFee;
        }

        public void setPlatformTaxFee(long platformTaxFee) {
            this.platformTaxFee = platformTaxFee;
        }

        public void setPosPayRlt(String posPayRlt) {
            this.posPayRlt = posPayRlt;
        }

        public void setPosTransType(String posTransType) {
            this.posTransType = posTransType;
        }

        public void setPrintFlag(int printFlag) {
            this.printFlag = printFlag;
        }

        public void setReceiveStampDuty(long receiveStampDuty) {
            this.receiveStampDuty = receiveStampDuty;
        }

        public void setReciveFee(long reciveFee) {
            this.reciveFee = reciveFee;
        }

        public void setReciveTaxFee(long reciveTaxFee) {
            this.reciveTaxFee = reciveTaxFee;
        }

        /**
         * Accepts null, which puts the flag back into its unset state; passing an int literal
         * autoboxes it to Integer.
         */
        public void setRefundFlag(Integer refundFlag) {
            this.refundFlag = refundFlag;
        }

        public void setRefundOrderAmount(long refundOrderAmount) {
            this.refundOrderAmount = refundOrderAmount;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReserveFlowNo(int reserveFlowNo) {
            this.reserveFlowNo = reserveFlowNo;
        }

        public void setReturnPoint(int returnPoint) {
            this.returnPoint = returnPoint;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setSettleAmount(long settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setSettleFee(long settleFee) {
            this.settleFee = settleFee;
        }

        public void setSettleOrderNo(String settleOrderNo) {
            this.settleOrderNo = settleOrderNo;
        }

        public void setSettlePayId(String settlePayId) {
            this.settlePayId = settlePayId;
        }

        public void setSettleVat(long settleVat) {
            this.settleVat = settleVat;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * Overwrites only this total; any amount or fee the caller expects to agree with it has to
         * be set in the same step.
         */
        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeLimitRiskAuditStatus(int tradeLimitRiskAuditStatus) {
            this.tradeLimitRiskAuditStatus = tradeLimitRiskAuditStatus;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public void setTransactionStatus(int transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setUnReserveStatus(int unReserveStatus) {
            this.unReserveStatus = unReserveStatus;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Second field block, read and written by the accessors above; declaration order does not
         * affect field access in Java, so these behave exactly like the fields at the top of the
         * class.
         */
        public String bankCode;
        public String agentFullName;
        public String merchantName;
        public int tradeLimitRiskAuditStatus;
        public String agentPhone;
        public String payerBankUrl;
        public long reciveFee;
        public String network;
        public String posTransType;
        public long payFee;
        public int lng;

        public String cardNo;
        /**
         * A long like the other timestamps, so it reads 0 when unset; it is not filled from
         * createTime or updateTime.
         */
        public long channelTransactionTime;
        public long payAmount;
        public String transType;
        public int payeeAccountType;
        public long discountAmount;
        public long refundOrderAmount;
        public long loyaltyAmount;
        public long reciveTaxFee;
        public long payStampDuty;
        public int loyaltyPoint;
        public int reserveFlowNo;
        /**
         * Declared as Integer rather than int, so null marks a value that was never set, unlike
         * the primitive fields around it, which read 0.
         */
        public Integer refundFlag;
        public String payerBankCode;
        public long payeeFee;
        public long platformFee;
        public String blackBox;
        public int returnPoint;
        public String errorMsg;
        public String payerBankName;
        public String customerName;
        public int status;
        public int lat;
        public long payeeAmount;
        public long payeeVat;
        public int payerAccountType;
        public String errorCode;
        public long taxFee;
        public String settleOrderNo;
        public long settleFee;
        public long orderAmount;
        public long receiveStampDuty;
        public int couponId;
        public int childOrder;
        public String codeId;
        public long couponAmount;
        public String payId;
        public String payeeAccountId;
        /**
         * payerCardCvv and the two expiry fields are Strings, so leading zeros such as a month of
         * 05 are kept exactly as set; nothing here parses them into numbers.
         */
        public String payerCardCvv;
        public String payerCardExpiryMon;
        public String payerCardExpiryYear;
        public String payerMobileNo;
        public long platformTaxFee;
        /**
         * Like settleFee and settleAmount, it is stored independently; nothing sums the settle
         * values or checks them against payeeAmount.
         */
        public long settleVat;
    }
}
