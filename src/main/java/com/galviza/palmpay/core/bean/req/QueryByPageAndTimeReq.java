/*
 * Plain request body whose setters only assign. Nothing keeps beginTime at or before endTime, or
 * pageNum and pageSize above zero, and any field left unset stays 0.
 */
package com.galviza.palmpay.core.bean.req;

/**
 * One page of records created between beginTime and endTime (epoch milliseconds).
 */
public class QueryByPageAndTimeReq {

    public int pageNum;
    public int pageSize;
    public long beginTime;
    public long endTime;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
