/*
 * Paged referral-list request whose only constructor sets page number, page size and dataType
 * together.
 */
package com.galviza.palmpay.core.bean.req;

/**
 * 查询推荐列表
 */
public class ReferralListReq {
    public int pageNum;
    public int pageSize;
    public String dataType;

    public ReferralListReq(int pageNum, int pageSize, String dataType) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.dataType = dataType;
    }
}
