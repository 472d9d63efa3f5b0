/*
 * Data holder for a loan account-opening message with a member and an amount.
 */
package com.galviza.palmpay.core.bean.message;

public class LoanOpenAccountMsgBean {

    public String nickName;
    public String title;
    public String memberId;
    public long amount;
}
