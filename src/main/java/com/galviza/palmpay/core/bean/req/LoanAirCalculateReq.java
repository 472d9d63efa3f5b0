package com.galviza.palmpay.core.bean.req;

/**
 * Prices an airtime loan: the amount to borrow, its term and the phone to top up.
 */
public class LoanAirCalculateReq {

    public long loanAmt;
    public int loanSpan;
    public String topupPhone;
    public String deviceId;

    public void setLoanAmt(long loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanSpan(int loanSpan) {
        this.loanSpan = loanSpan;
    }

    public void setTopupPhone(String topupPhone) {
        this.topupPhone = topupPhone;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
