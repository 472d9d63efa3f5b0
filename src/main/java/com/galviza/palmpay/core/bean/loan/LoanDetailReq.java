package com.galviza.palmpay.core.bean.loan;

/**
 * Asks for one loan by its id.
 */
public class LoanDetailReq {

    public String loanId;

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }
}
