/*
 * Carries one peer-to-peer agent order as it arrives in a response: its identity and timing,
 * whether it is cash-in or cash-out, the customer side, the agent side, the fee and points
 * breakdown, and location data. Every field is public, and each accessor only reads or writes its
 * own field, so direct access and the getter or setter always see the same value. No method here
 * validates, converts or derives anything; statuses, fees and totals arrive already set. Primitive
 * fields that are never assigned read as 0 or 0.0, and String fields read as null.
 */
package com.galviza.palmpay.core.bean.rsp;

public class P2pOrder {

    public String orderId;//订单id string
    /**
     * Nothing in this class compares expireTime with the current time or changes orderStatus when
     * it passes. Whether an order has lapsed is decided outside this class, or shown by
     * orderStatus code 4.
     */
    public long expireTime;//订单过期时间 long
    public long createTime;// 订单创建时间 long
    /**
     * Calling setOrderStatus does not touch updateTime, so whoever changes the status must also
     * set this field if the two are to agree.
     */
    public long updateTime;// 订单更新时间（最近一次状态改变的时间） long
    public String countryCode;// 国家、区域 string
    /**
     * transScene and businessType both describe the cash-in or cash-out split, one as a text code
     * and one as an int. No method keeps them in agreement, so read whichever one the calling code
     * already compares against.
     */
    public String transScene;// 可转账类型(CASH_IN-代付，CASH_OUT-代取) string
    /**
     * Compare businessType with ORDER_TYPE_CASH_IN or ORDER_TYPE_CASH_OUT below rather than with
     * literal numbers. For example, an order with businessType 2 matches ORDER_TYPE_CASH_OUT, and
     * one with 0 (never set) matches neither.
     */
    public int businessType;//业务类型  200402_MARKET_AGENCY_CASH_IN(代付) 1,200402_MARKET_AGENCY_CASH_OUT 2
    public String currency;// 币种 string
    /**
     * amount is a plain long with no scaling applied here, and currency names its currency. No
     * method combines amount with the fee, VAT or points fields further down.
     */
    public long amount;// 交易金额 long
    /**
     * scanCode, customerConfirm and agentConfirm all use 0 for no and 1 for yes. An order whose
     * field was never filled therefore reads as no.
     */
    public int scanCode;// 是否支持扫码转账(0-否，1-是) int
    public String staffName;// 对手块员名称 string
    public String tradeAddress;// 交易地址 string
    public String tradeAddressTitle;// 交易地址标题 string
    public String remark;// 交易备注 string
    /**
     * Code 0 is outside the listed 1 to 5 and is what an unset orderStatus reads as. A newly
     * constructed P2pOrder reports 0 until a real code is assigned.
     */
    public int orderStatus;// 订单状态( 1-待过账，2-已完成，3-已退款，4-已过期，5-已取消) int
    /*
    plannedTradingTime: 预期交易时间 long
    payId: 转账订单id
    payStatus：转账订单状态 0-未支付，2-已支付
    payTime: 转账下单时间
    refundFlag: 是否该退款
    refundPayId: 退款单号
     */
    public long plannedTradingTime;
    /**
     * payId, payStatus and payTime describe the transfer order tied to this order, kept apart from
     * orderId and orderStatus. payStatus documents 0 for unpaid and 2 for paid, so an unset value
     * reads as unpaid.
     */
    public String payId;
    public int payStatus;
    public long payTime;
    /**
     * refundPayId is null and refundFlag is 0 until they are assigned, and a caller cannot tell
     * those defaults apart from explicit values.
     */
    public String refundPayId;
    public int refundFlag;


    /****customer******/
    public String customerAccountId;// custome账户id string
    /**
     * customerAccountType decides how customerAccountChannel is read: type 1 means the channel
     * names an e-wallet, and type 2 means it holds a bank code. Type 0, which is also the unset
     * value, gives the channel no documented meaning.
     */
    public int customerAccountType;// 代取渠道：账户类型(0-2C，1-电子钱包，2-银行卡)  int
    public String customerMemberId;// 客户memberId string
    public String customerAccountChannel;// 代取渠道：电子钱包(Flutter),银行卡(银行编码code) string
    public String customerNickname;// 客户昵称 string
    public String customerFullName;// 客户全名 string
    public String customerPhone;// 客户手机号 string
    public String customerHeadImage;// 客户头像 string
    public String customerMessage;//转账备注 string
    /**
     * customerConfirm records only the customer's confirmation. The agent's side is tracked
     * separately in agentConfirm.
     */
    public int customerConfirm;// 客户是否确认(0-否，1-是) int

    /****agent****/
    public String agentId;// 代理商id string
    public String agentAccountId;// 代付渠道：账户Id string
    /**
     * agentAccountType uses the same 0, 1 and 2 codes as customerAccountType, and it is read
     * together with agentAccountChannel in the same way.
     */
    public int agentAccountType;// 代付渠道：账户类型(0-2C，1-电子钱包，2-银行卡) int
    public String agentMemberId;// 代理商memberId string
    public String agentAccountChannel;// 代付渠道：电子钱包(Flutter),银行卡(银行编码code)string
    public String agentNickname;// 代理商昵称 string
    public String agentFullName;// 代理商全名 string
    public String agentPhone;// 代理商手机号  string
    public String agentEmail;// 代理商邮箱 string
    public String agentHeadImage;// 代理商头像　string
    public String agentMessage;//转账备注 string
    /**
     * agentConfirm covers both confirmation and completion on the agent side, while
     * customerConfirm covers confirmation only.
     */
    public int agentConfirm;// 代理是否确认/完成（0-否，1-是） int

    /*****计算********/
    public long customerPayAmount;//客户实付金额(非本人转账时有该金额)  long
    public long customerReceiveAmount;//客户实收金额(非本人转账时有该金额) long
    /**
     * customerFee and customerVat are stored apart from the agent and platform fees. Any total
     * charged to the customer has to be added up by the caller.
     */
    public long customerFee;// client手续费 long
    public long customerVat;// client增值税 long
    /**
     * agentPayAmount applies to cash-in orders and agentReceiveAmount to cash-out orders. On a
     * given order, the one that does not apply is expected to stay 0.
     */
    public long agentPayAmount;// 代理实付金额(代付时有该金额) long
    public long agentReceiveAmount;// 代理实收金额(代取时有该金额) long
    public long agentFee;// Agent手续费 long
    public long agentVat;// Agent增值税 long
    /**
     * platformFee and platformVat are the platform's share, held apart from customerFee,
     * customerVat, agentFee and agentVat.
     */
    public long platformFee;// palmpay手续费 long
    public long platformVat;// palmpay增值税 long
    /**
     * The points fields come in pairs. A deduct amount is the money value offset by points, and
     * the matching deduct point is the number of points spent: customerDeductAmount goes with
     * customerDeductPoint, and agentDeductAmount with agentDeductPoint. No conversion rate between
     * points and money is stored here.
     */
    public long customerDeductAmount;// 客户支付积分抵扣金额 long
    public long agentDeductAmount;// 代理支付积分抵扣金额 long
    public long customerDeductPoint;// 客户支付积分抵扣积分值 long
    public long agentDeductPoint;// 代理支付积分抵扣积分值 long
    /**
     * agentRedeemPoint and agentRedeemFee record the points the agent receives and the fee they
     * cover. customerRedeemPoint has no matching amount field.
     */
    public long agentRedeemPoint;// 代理收到积分抵扣积分值 long
    public long agentRedeemFee;// 代理应收积分抵扣手续费 long
    public long customerRedeemPoint;// 客户收到积分抵扣积分值  long


    /**
     * customerDeviceId and agentDeviceId are plain strings with no format check.
     */
    public String customerDeviceId;//客户设备id string
    public String agentDeviceId;//代理设备id string

    /**
     * agentIp is held as a plain string, and nothing here parses it or checks it as an address.
     */
    public String agentIp ; //	Agent  IP 	N

    public String getTradeAddressTitle() {
        return tradeAddressTitle;
    }

    public void setTradeAddressTitle(String tradeAddressTitle) {
        this.tradeAddressTitle = tradeAddressTitle;
    }

    public String getAgentDeviceId() {
        return agentDeviceId;
    }

    public void setAgentDeviceId(String agentDeviceId) {
        this.agentDeviceId = agentDeviceId;
    }

    public String getCustomerDeviceId() {
        return customerDeviceId;
    }

    public void setCustomerDeviceId(String customerDeviceId) {
        this.customerDeviceId = customerDeviceId;
    }


    public String getTradeAddress() {
        return tradeAddress;
    }

    public void setTradeAddress(String tradeAddress) {
        this.tradeAddress = tradeAddress;
    }

    /**
     * Returns the raw int without mapping it. Callers test it against ORDER_TYPE_CASH_IN or
     * ORDER_TYPE_CASH_OUT, and any other value matches neither.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * These static accessors return the two business-type constants declared just below. Java lets
     * a method refer to a field declared later in the class.
     */
    public static int getOrderTypeCashIn() {
        return ORDER_TYPE_CASH_IN;
    }

    public static int getOrderTypeCashOut() {
        return ORDER_TYPE_CASH_OUT;
    }

    /**
     * These values line up with the 1 and 2 documented for businessType, not with orderStatus,
     * whose codes 1 and 2 mean something else.
     */
    public static final int ORDER_TYPE_CASH_IN = 1;//代付
    public static final int ORDER_TYPE_CASH_OUT = 2;//代取

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(int refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getRefundPayId() {
        return refundPayId;
    }

    public void setRefundPayId(String refundPayId) {
        this.refundPayId = refundPayId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * searchDistance is a double with no unit stated in this class, and it reads 0.0 when unset.
     */
    public double getSearchDistance() {
        return searchDistance;
    }

    public void setSearchDistance(double searchDistance) {
        this.searchDistance = searchDistance;
    }

    public long getPlannedTradingTime() {
        return plannedTradingTime;
    }

    public void setPlannedTradingTime(long plannedTradingTime) {
        this.plannedTradingTime = plannedTradingTime;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTransScene() {
        return transScene;
    }

    public void setTransScene(String transScene) {
        this.transScene = transScene;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public String getAgentMemberId() {
        return agentMemberId;
    }

    public void setAgentMemberId(String agentMemberId) {
        this.agentMemberId = agentMemberId;
    }

    public String getAgentNickname() {
        return agentNickname;
    }

    public void setAgentNickname(String agentNickname) {
        this.agentNickname = agentNickname;
    }

    public String getAgentFullName() {
        return agentFullName;
    }

    public void setAgentFullName(String agentFullName) {
        this.agentFullName = agentFullName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public String getAgentHeadImage() {
        return agentHeadImage;
    }

    public void setAgentHeadImage(String agentHeadImage) {
        this.agentHeadImage = agentHeadImage;
    }

    public String getAgentAccountChannel() {
        return agentAccountChannel;
    }

    public void setAgentAccountChannel(String agentAccountChannel) {
        this.agentAccountChannel = agentAccountChannel;
    }

    public int getAgentAccountType() {
        return agentAccountType;
    }

    public void setAgentAccountType(int agentAccountType) {
        this.agentAccountType = agentAccountType;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public void setCustomerMemberId(String customerMemberId) {
        this.customerMemberId = customerMemberId;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerHeadImage() {
        return customerHeadImage;
    }

    public void setCustomerHeadImage(String customerHeadImage) {
        this.customerHeadImage = customerHeadImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAgentConfirm() {
        return agentConfirm;
    }

    public void setAgentConfirm(int agentConfirm) {
        this.agentConfirm = agentConfirm;
    }

    public int getCustomerConfirm() {
        return customerConfirm;
    }

    public void setCustomerConfirm(int customerConfirm) {
        this.customerConfirm = customerConfirm;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public int getCustomerAccountType() {
        return customerAccountType;
    }

    public void setCustomerAccountType(int customerAccountType) {
        this.customerAccountType = customerAccountType;
    }

    public String getCustomerAccountChannel() {
        return customerAccountChannel;
    }

    public void setCustomerAccountChannel(String customerAccountChannel) {
        this.customerAccountChannel = customerAccountChannel;
    }

    /**
     * receiveStatus has no documented codes in this class and reads 0 when it was never set.
     */
    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getAgentMessage() {
        return agentMessage;
    }

    public void setAgentMessage(String agentMessage) {
        this.agentMessage = agentMessage;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * Returns the stored code as is. Any code outside 1 to 5, including the unset 0, has to be
     * handled by the caller.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * latitude and longitude default to 0.0, which is also a real coordinate. A 0.0 pair alone
     * does not show that a location was supplied.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * @return int
     * 是否支持扫码转账(0-否，1-是)
     */
    public int getScanCode() {
        return scanCode;
    }

    /**
     * @param scanCode 是否支持扫码转账(0-否，1-是)
     */
    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * These fields are declared after the accessors that use them. Field order has no effect on
     * behaviour here.
     */
    public int receiveStatus;
    public String branch;
    public double searchDistance;// 搜索范围
    public double latitude;
    public double longitude;

    public long getCustomerPayAmount() {
        return customerPayAmount;
    }

    public void setCustomerPayAmount(long customerPayAmount) {
        this.customerPayAmount = customerPayAmount;
    }

    public long getCustomerReceiveAmount() {
        return customerReceiveAmount;
    }

    public void setCustomerReceiveAmount(long customerReceiveAmount) {
        this.customerReceiveAmount = customerReceiveAmount;
    }

    public long getCustomerFee() {
        return customerFee;
    }

    public void setCustomerFee(long customerFee) {
        this.customerFee = customerFee;
    }

    public long getCustomerVat() {
        return customerVat;
    }

    public void setCustomerVat(long customerVat) {
        this.customerVat = customerVat;
    }

    public long getAgentPayAmount() {
        return agentPayAmount;
    }

    public void setAgentPayAmount(long agentPayAmount) {
        this.agentPayAmount = agentPayAmount;
    }

    public long getAgentReceiveAmount() {
        return agentReceiveAmount;
    }

    public void setAgentReceiveAmount(long agentReceiveAmount) {
        this.agentReceiveAmount = agentReceiveAmount;
    }

    public long getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(long agentFee) {
        this.agentFee = agentFee;
    }

    public long getAgentVat() {
        return agentVat;
    }

    public void setAgentVat(long agentVat) {
        this.agentVat = agentVat;
    }

    public long getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(long platformFee) {
        this.platformFee = platformFee;
    }

    public long getPlatformVat() {
        return platformVat;
    }

    public void setPlatformVat(long platformVat) {
        this.platformVat = platformVat;
    }

    public long getCustomerDeductAmount() {
        return customerDeductAmount;
    }

    public void setCustomerDeductAmount(long customerDeductAmount) {
        this.customerDeductAmount = customerDeductAmount;
    }

    public long getAgentDeductAmount() {
        return agentDeductAmount;
    }

    public void setAgentDeductAmount(long agentDeductAmount) {
        this.agentDeductAmount = agentDeductAmount;
    }

    public long getCustomerDeductPoint() {
        return customerDeductPoint;
    }

    public void setCustomerDeductPoint(long customerDeductPoint) {
        this.customerDeductPoint = customerDeductPoint;
    }

    public long getAgentDeductPoint() {
        return agentDeductPoint;
    }

    public void setAgentDeductPoint(long agentDeductPoint) {
        this.agentDeductPoint = agentDeductPoint;
    }

    public long getAgentRedeemPoint() {
        return agentRedeemPoint;
    }

    public void setAgentRedeemPoint(long agentRedeemPoint) {
        this.agentRedeemPoint = agentRedeemPoint;
    }

    public long getAgentRedeemFee() {
        return agentRedeemFee;
    }

    public void setAgentRedeemFee(long agentRedeemFee) {
        this.agentRedeemFee = agentRedeemFee;
    }

    public long getCustomerRedeemPoint() {
        return customerRedeemPoint;
    }

    public void setCustomerRedeemPoint(long customerRedeemPoint) {
        this.customerRedeemPoint = customerRedeemPoint;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAgentIp() {
        return agentIp;
    }

    public void setAgentIp(String agentIp) {
        this.agentIp = agentIp;
    }

}
