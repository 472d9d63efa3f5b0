/*
 * Body posted by cancelRequestMoney and cancelVoucher: the orderId to cancel, a free remark and
 * the role, for which PAY_ROLE 1 and RECIP_ROLE 2 are defined; role stays 0 until set.
 */
package com.galviza.palmpay.send_money.bean;

public class CancelVoucherReq {
    public static final int PAY_ROLE = 1;
    public static final int RECIP_ROLE = 2;

    public String orderId;
    public String remark;
    public int role;

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getRole() {
        return role;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
