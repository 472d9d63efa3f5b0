/*
 * Paged search body for SendMoneyApiService.queryMember, holding a keyword plus page number and
 * size.
 */
package com.galviza.palmpay.send_money.bean;

public class QueryMemberReq {


    public String keyword;

    public int pageNum;
    public int pageSize;

    public QueryMemberReq(){}

    /**
     * Defaults to page 1 with 10 results; the no-argument constructor instead leaves keyword null
     * and both paging fields 0.
     */
    public QueryMemberReq(String keyword){
        this(keyword,1,10);
    }
    public QueryMemberReq(String keyword,int pageNum,int pageSize){
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
    public String getKeyword() {
        return keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
