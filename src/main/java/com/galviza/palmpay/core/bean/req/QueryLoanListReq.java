/*
 * Request body for a page of loans. status has only a setter while the paging fields also have
 * getters, and no range is checked, so unset fields stay 0.
 */
package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of loans in one status.
 */
public class QueryLoanListReq {
    public int pageNum;
    public int pageSize;
    public int status;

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

    public void setStatus(int status) {
        this.status = status;
    }
}
