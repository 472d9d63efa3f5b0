/*
 * Request carrying one int serviceType for a limit-amount query, with BILL_TYPE_* codes for its
 * values. The codes are not contiguous and skip 6 to 8 and 12 to 14.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryLimitAmountReq {
    /**
     * 支持的业务类型
     */
    public static final int BILL_TYPE_AIRTIME = 1; // 话费购买
    public static final int BILL_TYPE_RECHARGE = 2;
    public static final int BILL_TYPE_WITHDRAW = 3; // 提现到银行
    public static final int BILL_TYPE_TRANSFER_TO_PALMPAY = 4; // 转到palmpay用户
    public static final int BILL_TYPE_TRANSFER_TO_BANK_ACCOUNT = 5; // 转到银行账号
    public static final int BILL_TYPE_GET_LOAN = 9; // 申请借款
    public static final int BILL_TYPE_REPAY_LOAN = 10; // 还借款
    public static final int BILL_TYPE_REPAY_AIRTIME_LOAN = 11; // 还话费借款

    public static final int BILL_TYPE_WATER = 15; // 水费
    public static final int BILL_TYPE_ELECTRICITY = 16; // 电费
    public static final int BILL_TYPE_TV = 17; // 电视费

    /**
     * Meant to hold one of the BILL_TYPE_* codes, but neither the field nor setServiceType checks
     * the value. An unset field reads 0, which matches no code.
     */
    public int serviceType;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
