/*
 * Data holder for a loan order message, covering loan and transaction identifiers, statuses,
 * amount and currency, and the paying account.
 */
package com.galviza.palmpay.core.bean.message;

public class LoanOrderMsgBean {

    public String transId;
    public String loanId;
    public String loanStatus;
    public int transStatus;
    /**
     * Stored as an int, unlike the long amounts in the sibling beans, so it cannot exceed
     * 2147483647.
     */
    public int amount;      //Loan贷出金额
    public String currency;
    public String merchantId;
    public String payAccountId;
    public int payAccountType; // 支付方式：1-钱包，3-电子账户，5-银行卡、6-银行账户
    public String nickName;
    public int transType;
    public String outOrderId;
    public String contractId;
    public String title;
    public String memberId;
}
