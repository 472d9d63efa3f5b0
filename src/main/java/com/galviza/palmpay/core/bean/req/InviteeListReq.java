package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of the member's invitees.
 */
public class InviteeListReq {
    public int pageNum;
    public int pageSize;
}
