/*
 * Describes the loan detail reply: data holds one loan with its ids, contract, status, times and
 * amounts. Each value is exposed through a plain getter, and nothing is derived or checked here.
 */
package com.galviza.palmpay.core.bean.loan;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * One loan. Amounts are in cents and times in epoch milliseconds. loanStatus "N" is a loan in
 * term and "O" an overdue one; statusDesc is the server's text for the status.
 */
public class LoanDetailResp extends CommonResult {

    public LoanDetail data;

    public LoanDetail getData() {
        return data;
    }

    public static class LoanDetail {

        public String loanId;
        public String contractNo;
        public String contractHtml;
        public String extRefNo;
        /**
         * A string code rather than an enum: "N" is in term and "O" is overdue. statusDesc carries
         * the server's text for whatever value arrives.
         */
        public String loanStatus;
        public String statusDesc;
        public long createTime;
        /**
         * Both dueDate and createTime are epoch milliseconds, so they can be handed straight to
         * Date or Calendar.
         */
        public long dueDate;
        /**
         * All four amounts are long cents; for example, loanAmt 500000 is 5,000.00 in major units.
         */
        public long loanAmt;
        public long capital;
        public long interest;
        public long overdueInt;

        public String getLoanId() {
            return loanId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractHtml() {
            return contractHtml;
        }

        public String getExtRefNo() {
            return extRefNo;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getDueDate() {
            return dueDate;
        }

        public long getLoanAmt() {
            return loanAmt;
        }

        public long getCapital() {
            return capital;
        }

        public long getInterest() {
            return interest;
        }

        public long getOverdueInt() {
            return overdueInt;
        }
    }
}
