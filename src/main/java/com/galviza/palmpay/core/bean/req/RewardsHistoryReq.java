package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of the rewards points history.
 */
public class RewardsHistoryReq {
    public int pageNum;
    public int pageSize;

    public RewardsHistoryReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
