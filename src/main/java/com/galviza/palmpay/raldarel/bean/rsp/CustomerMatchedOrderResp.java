/*
 * Wraps one matched order, a DataBean that records both sides of a trade: agent-side fields,
 * customer-side fields, shared amounts, times, location and int status codes. Fields are public,
 * with plain getters and setters that neither copy nor check values. The one piece of logic,
 * isRequireOtpVerify, turns the disposal code into a boolean.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class CustomerMatchedOrderResp extends CommonResult {
    /**
     * Null until set, so a caller must check data for null before calling any DataBean getter.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields from agentAccountChannel to updateTime run in alphabetical order, which puts the
     * agent fields first, then shared fields such as amount, then the customer fields, then more
     * shared fields; remark, scanCode, disposal and searchDistance come after that run.
     */
    public static class DataBean {
        /**
         * Twenty-two agent fields, eighteen of which have a customer twin; agentEmail, agentId,
         * agentIp and agentRedeemFee have none, so code that mirrors one side onto the other must
         * skip those four.
         */
        public String agentAccountChannel;
        public String agentAccountId;
        public int agentAccountType;
        /**
         * agentConfirm and customerConfirm are plain ints with no constants declared here; an
         * unset value reads 0.
         */
        public int agentConfirm;
        /**
         * Amount, fee, point and VAT fields on both sides are longs, so they hold whole numbers
         * only; nothing here relates them, so a total is never checked against its parts.
         */
        public long agentDeductAmount;
        public long agentDeductPoint;
        public String agentDeviceId;
        public String agentEmail;
        public long agentFee;
        /**
         * agentFullName, agentNickname and agentHeadImage have customer twins with the same
         * suffix; none of them are combined or formatted here.
         */
        public String agentFullName;
        public String agentHeadImage;
        public String agentId;
        public String agentIp;
        public String agentMemberId;
        public String agentMessage;
        public String agentNickname;
        public long agentPayAmount;
        public String agentPhone;
        public long agentReceiveAmount;
        public long agentRedeemFee;
        public long agentRedeemPoint;
        public long agentVat;
        /**
         * Unprefixed amount, stored apart from each side's pay, receive and deduct amounts; no sum
         * links them.
         */
        public long amount;
        /**
         * An int here, while SendSmsReq declares its businessType as a long, so moving a value
         * from there to here needs a narrowing cast.
         */
        public int businessType;
        public String countryCode;
        /**
         * Every time field here, namely createTime, expireTime, payTime, plannedTradingTime and
         * updateTime, is a long stored with no conversion.
         */
        public long createTime;
        /**
         * currency is a plain string; the long amount fields carry no currency of their own.
         */
        public String currency;
        /**
         * Customer-side fields mirror the agent names, minus the four agent-only ones.
         */
        public String customerAccountChannel;
        public String customerAccountId;
        public int customerAccountType;
        public int customerConfirm;
        public long customerDeductAmount;
        public long customerDeductPoint;
        public String customerDeviceId;
        public long customerFee;
        public String customerFullName;
        public String customerHeadImage;
        public String customerMemberId;
        public String customerMessage;
        public String customerNickname;
        public long customerPayAmount;
        public String customerPhone;
        public long customerReceiveAmount;
        public long customerRedeemPoint;
        public long customerVat;
        public long expireTime;
        /**
         * Coordinates read 0.0 when unset, and 0.0, 0.0 is itself a valid point, so a zero value
         * alone cannot signal a missing location.
         */
        public double latitude;
        public double longitude;
        public String orderId;
        /**
         * orderStatus, payStatus, receiveStatus and refundFlag are ints with no constants or
         * checks here, so any value is kept.
         */
        public int orderStatus;
        /**
         * payId and refundPayId are separate strings; setting one leaves the other untouched.
         */
        public String payId;
        public int payStatus;
        public long payTime;
        public long plannedTradingTime;
        public long platformFee;
        public long platformVat;
        public int receiveStatus;
        /**
         * refundFlag is an int, not a boolean, so values other than 0 and 1 are kept as they are.
         */
        public int refundFlag;
        public String refundPayId;
        /**
         * tradeAddress and tradeAddressTitle use the same names as the fields in
         * SetTradeLocationReq.
         */
        public String tradeAddress;
        public String tradeAddressTitle;
        /**
         * transScene is a free string, unlike the int codes around it.
         */
        public String transScene;
        public long updateTime;
        public String remark;
        /**
         * remark and scanCode sit outside the alphabetical run, as do their accessors further
         * down.
         */
        public int scanCode;

        public String disposal; // RD007 增强风控判断code;

        /**
         * Getters from here to getUpdateTime return each field exactly as stored, with no copy,
         * default or conversion; strings may be null, and numbers read 0 when unset.
         */
        public String getAgentAccountChannel() {
            return agentAccountChannel;
        }

        public String getAgentAccountId() {
            return agentAccountId;
        }

        public int getAgentAccountType() {
            return agentAccountType;
        }

        public int getAgentConfirm() {
            return agentConfirm;
        }

        public long getAgentDeductAmount() {
            return agentDeductAmount;
        }

        public long getAgentDeductPoint() {
            return agentDeductPoint;
        }

        public String getAgentDeviceId() {
            return agentDeviceId;
        }

        public String getAgentEmail() {
            return agentEmail;
        }

        public long getAgentFee() {
            return agentFee;
        }

        public String getAgentFullName() {
            return agentFullName;
        }

        public String getAgentHeadImage() {
            return agentHeadImage;
        }

        /**
         * Has no customer-side twin; on the customer side the only ids are customerMemberId and
         * customerAccountId.
         */
        public String getAgentId() {
            return agentId;
        }

        public String getAgentIp() {
            return agentIp;
        }

        public String getAgentMemberId() {
            return agentMemberId;
        }

        public String getAgentMessage() {
            return agentMessage;
        }

        public String getAgentNickname() {
            return agentNickname;
        }

        public long getAgentPayAmount() {
            return agentPayAmount;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public long getAgentReceiveAmount() {
            return agentReceiveAmount;
        }

        /**
         * Agent-only; the customer side has a redeem point but no redeem fee.
         */
        public long getAgentRedeemFee() {
            return agentRedeemFee;
        }

        public long getAgentRedeemPoint() {
            return agentRedeemPoint;
        }

        public long getAgentVat() {
            return agentVat;
        }

        /**
         * Returns the unprefixed amount, which is distinct from agentPayAmount and
         * customerPayAmount.
         */
        public long getAmount() {
            return amount;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerAccountChannel() {
            return customerAccountChannel;
        }

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        public int getCustomerAccountType() {
            return customerAccountType;
        }

        public int getCustomerConfirm() {
            return customerConfirm;
        }

        public long getCustomerDeductAmount() {
            return customerDeductAmount;
        }

        public long getCustomerDeductPoint() {
            return customerDeductPoint;
        }

        public String getCustomerDeviceId() {
            return customerDeviceId;
        }

        public long getCustomerFee() {
            return customerFee;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getCustomerHeadImage() {
            return customerHeadImage;
        }

        public String getCustomerMemberId() {
            return customerMemberId;
        }

        public String getCustomerMessage() {
            return customerMessage;
        }

        public String getCustomerNickname() {
            return customerNickname;
        }

        public long getCustomerPayAmount() {
            return customerPayAmount;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public long getCustomerReceiveAmount() {
            return customerReceiveAmount;
        }

        public long getCustomerRedeemPoint() {
            return customerRedeemPoint;
        }

        public long getCustomerVat() {
            return customerVat;
        }

        /**
         * Returned raw; any expiry comparison is left to callers, and they must match its unit.
         */
        public long getExpireTime() {
            return expireTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Returned raw; nothing in this class maps the code to a name.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayId() {
            return payId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public long getPlannedTradingTime() {
            return plannedTradingTime;
        }

        public long getPlatformFee() {
            return platformFee;
        }

        public long getPlatformVat() {
            return platformVat;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Returns the raw int; it is not mapped to a boolean here.
         */
        public int getRefundFlag() {
            return refundFlag;
        }

        public String getRefundPayId() {
            return refundPayId;
        }

        public String getTradeAddress() {
            return tradeAddress;
        }

        public String getTradeAddressTitle() {
            return tradeAddressTitle;
        }

        public String getTransScene() {
            return transScene;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters from here to setUpdateTime store the argument unchecked, so null strings,
         * negative amounts and out-of-range coordinates are all accepted.
         */
        public void setAgentAccountChannel(String agentAccountChannel) {
            this.agentAccountChannel = agentAccountChannel;
        }

        public void setAgentAccountId(String agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public void setAgentAccountType(int agentAccountType) {
            this.agentAccountType = agentAccountType;
        }

        public void setAgentConfirm(int agentConfirm) {
            this.agentConfirm = agentConfirm;
        }

        /**
         * The deduct amount and the deduct point are set independently; no setter keeps any of the
         * amount fields consistent with each other.
         */
        public void setAgentDeductAmount(long agentDeductAmount) {
            this.agentDeductAmount = agentDeductAmount;
        }

        public void setAgentDeductPoint(long agentDeductPoint) {
            this.agentDeductPoint = agentDeductPoint;
        }

        public void setAgentDeviceId(String agentDeviceId) {
            this.agentDeviceId = agentDeviceId;
        }

        public void setAgentEmail(String agentEmail) {
            this.agentEmail = agentEmail;
        }

        public void setAgentFee(long agentFee) {
            this.agentFee = agentFee;
        }

        public void setAgentFullName(String agentFullName) {
            this.agentFullName = agentFullName;
        }

        public void setAgentHeadImage(String agentHeadImage) {
            this.agentHeadImage = agentHeadImage;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentIp(String agentIp) {
            this.agentIp = agentIp;
        }

        public void setAgentMemberId(String agentMemberId) {
            this.agentMemberId = agentMemberId;
        }

        public void setAgentMessage(String agentMessage) {
            this.agentMessage = agentMessage;
        }

        public void setAgentNickname(String agentNickname) {
            this.agentNickname = agentNickname;
        }

        public void setAgentPayAmount(long agentPayAmount) {
            this.agentPayAmount = agentPayAmount;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public void setAgentReceiveAmount(long agentReceiveAmount) {
            this.agentReceiveAmount = agentReceiveAmount;
        }

        public void setAgentRedeemFee(long agentRedeemFee) {
            this.agentRedeemFee = agentRedeemFee;
        }

        public void setAgentRedeemPoint(long agentRedeemPoint) {
            this.agentRedeemPoint = agentRedeemPoint;
        }

        public void setAgentVat(long agentVat) {
            this.agentVat = agentVat;
        }

        /**
         * Changing amount updates no fee, VAT or side amount; each of those must be set on its
         * own.
         */
        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCustomerAccountChannel(String customerAccountChannel) {
            this.customerAccountChannel = customerAccountChannel;
        }

        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }

        public void setCustomerAccountType(int customerAccountType) {
            this.customerAccountType = customerAccountType;
        }

        public void setCustomerConfirm(int customerConfirm) {
            this.customerConfirm = customerConfirm;
        }

        public void setCustomerDeductAmount(long customerDeductAmount) {
            this.customerDeductAmount = customerDeductAmount;
        }

        public void setCustomerDeductPoint(long customerDeductPoint) {
            this.customerDeductPoint = customerDeductPoint;
        }

        public void setCustomerDeviceId(String customerDeviceId) {
            this.customerDeviceId = customerDeviceId;
        }

        public void setCustomerFee(long customerFee) {
            this.customerFee = customerFee;
        }

        public void setCustomerFullName(String customerFullName) {
            this.customerFullName = customerFullName;
        }

        public void setCustomerHeadImage(String customerHeadImage) {
            this.customerHeadImage = customerHeadImage;
        }

        public void setCustomerMemberId(String customerMemberId) {
            this.customerMemberId = customerMemberId;
        }

        public void setCustomerMessage(String customerMessage) {
            this.customerMessage = customerMessage;
        }

        public void setCustomerNickname(String customerNickname) {
            this.customerNickname = customerNickname;
        }

        public void setCustomerPayAmount(long customerPayAmount) {
            this.customerPayAmount = customerPayAmount;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setCustomerReceiveAmount(long customerReceiveAmount) {
            this.customerReceiveAmount = customerReceiveAmount;
        }

        public void setCustomerRedeemPoint(long customerRedeemPoint) {
            this.customerRedeemPoint = customerRedeemPoint;
        }

        public void setCustomerVat(long customerVat) {
            this.customerVat = customerVat;
        }

        /**
         * expireTime is not checked against createTime, so an expiry earlier than creation is
         * stored as given.
         */
        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * No range check, so a latitude outside -90 to 90 is stored as given.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        /**
         * No range check, so a longitude outside -180 to 180 is stored as given.
         */
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        /**
         * plannedTradingTime is independent of the other times; nothing here orders them.
         */
        public void setPlannedTradingTime(long plannedTradingTime) {
            this.plannedTradingTime = plannedTradingTime;
        }

        public void setPlatformFee(long platformFee) {
            this.platformFee = platformFee;
        }

        public void setPlatformVat(long platformVat) {
            this.platformVat = platformVat;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setRefundFlag(int refundFlag) {
            this.refundFlag = refundFlag;
        }

        public void setRefundPayId(String refundPayId) {
            this.refundPayId = refundPayId;
        }

        public void setTradeAddress(String tradeAddress) {
            this.tradeAddress = tradeAddress;
        }

        public void setTradeAddressTitle(String tradeAddressTitle) {
            this.tradeAddressTitle = tradeAddressTitle;
        }

        public void setTransScene(String transScene) {
            this.transScene = transScene;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Accessors for the later fields remark, scanCode, disposal and searchDistance follow the
         * same plain get and set pattern.
         */
        public String getRemark() {
            return remark;
        }

        public int getScanCode() {
            return scanCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * scanCode is an int with no constants declared here; any value is stored.
         */
        public void setScanCode(int scanCode) {
            this.scanCode = scanCode;
        }

        /**
         * Setting disposal is what changes the result of isRequireOtpVerify; no other field
         * affects it.
         */
        public void setDisposal(String disposal) {
            this.disposal = disposal;
        }

        /**
         * Returns the raw code; isRequireOtpVerify gives the boolean reading and also handles case
         * and null.
         */
        public String getDisposal() {
            return disposal;
        }

        /**
         * Declared among the methods but an ordinary instance field like the others; a double that
         * reads 0.0 when unset.
         */
        public double searchDistance;

        public double getSearchDistance() {
            return searchDistance;
        }

        /**
         * Stored unchecked, so a negative distance is accepted.
         */
        public void setSearchDistance(double searchDistance) {
            this.searchDistance = searchDistance;
        }

        /**
         * Returns true only when disposal equals RD007 ignoring case, so rd007 and Rd007 also give
         * true. The literal sits on the left, so a null disposal gives false instead of throwing a
         * NullPointerException; an empty string and a code such as RD0070 also give false.
         */
        public boolean isRequireOtpVerify() {
            if ("RD007".equalsIgnoreCase(disposal)) {
                return true;
            }
            return false;
        }
    }
}
