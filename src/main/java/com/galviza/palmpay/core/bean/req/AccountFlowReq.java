package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of an account's flow between two times (millis). totalFlag 1 also asks for the
 * money-in and money-out totals.
 */
public class AccountFlowReq {
    public long beginTime;
    public long endTime;
    public int pageNum;
    public int pageSize;
    public String accountId;
    public boolean merchantFlag;
    public int totalFlag;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMerchantFlag(boolean merchantFlag) {
        this.merchantFlag = merchantFlag;
    }

    public void setTotalFlag(int totalFlag) {
        this.totalFlag = totalFlag;
    }
}
