package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of commissions of an incentive type between two times (millis).
 */
public class CommissionListReq {
    public String incentiveType;
    public int pageSize;
    public int pageNum;
    public long fromTime;
    public long toTime;

    public void setIncentiveType(String incentiveType) {
        this.incentiveType = incentiveType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }
}
