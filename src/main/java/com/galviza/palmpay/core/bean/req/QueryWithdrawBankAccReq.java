package com.galviza.palmpay.core.bean.req;

/**
 * One page of a member's withdrawal bank accounts.
 */
public class QueryWithdrawBankAccReq {
    public String memberId;
    public int pageNum;
    public int pageSize;
}
