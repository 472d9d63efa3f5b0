package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of an agent's lucky money orders between two times (millis).
 */
public class LuckyMoneyOrderListReq {
    public long beginTime;
    public long endTime;
    public int pageSize;
    public int pageNum;
    public String agentId;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
