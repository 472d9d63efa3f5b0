/*
 * Data holder for a loan message tied to a bank card: card, bank, order and amount.
 */
package com.galviza.palmpay.core.bean.message;

public class LoanBankCardMsgBean {

    public String nickName;
    public String title;
    public String bankCardNo;
    public String currency;
    public String memberId;
    public long amount;

    public String orderId;
    public String bankName;

}
