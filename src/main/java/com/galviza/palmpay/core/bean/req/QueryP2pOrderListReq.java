/*
 * Paged request for peer-to-peer orders, filtered by queryType, an optional time range and a
 * dataType string. Each field has a plain getter and setter that reads or writes it directly.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryP2pOrderListReq {

    /**
     * The query type codes mix single letters (P, S, H) with whole words (close, cancel), so
     * comparisons must use the exact string.
     */
    public static final String QUERY_TYPE_PENDING = "P";
    public static final String QUERY_TYPE_COMPLETE = "S";
    public static final String QUERY_TYPE_CLOSE = "close";
    public static final String QUERY_TYPE_CANCEL = "cancel";
    public static final String QUERY_TYPE_HISTORY = "H";

    public String queryType;
    /**
     * Boxed Long, so the begin and end times can be left null, unlike the int page fields, which
     * default to 0.
     */
    public Long beginTime;
    public Long endTime;
    public String dataType;
    public int pageNum;
    public int pageSize;

    public Long getBeginTime() {
        return beginTime;
    }

    public String getDataType() {
        return dataType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
