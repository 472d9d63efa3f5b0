/*
 * Holds paging parameters, a page number and a page size, plus an optional parent member id, with
 * constructors for common combinations and plain accessors.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class QueryLevelAgentReq {
    public int pageNum;
    public int pageSize;
    public String parentMemberId;

    /**
     * Leaves pageNum and pageSize at 0 and parentMemberId null until set.
     */
    public QueryLevelAgentReq() {

    }


    /**
     * Leaves parentMemberId null; no constructor checks that the numbers are positive.
     */
    public QueryLevelAgentReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public QueryLevelAgentReq(int pageNum, int pageSize, String parentMemberId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.parentMemberId = parentMemberId;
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

    public String getParentMemberId() {
        return parentMemberId;
    }

    public void setParentMemberId(String parentMemberId) {
        this.parentMemberId = parentMemberId;
    }

}
