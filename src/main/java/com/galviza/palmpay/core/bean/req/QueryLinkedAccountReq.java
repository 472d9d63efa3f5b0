package com.galviza.palmpay.core.bean.req;

/**
 * One page of the member's linked cards and accounts.
 */
public class QueryLinkedAccountReq {
    public String memberId;
    public int pageNum;
    public int pageSize;
}
