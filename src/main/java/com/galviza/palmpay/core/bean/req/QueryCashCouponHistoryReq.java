/*
 * Time-ranged, paged request holding start and end times plus page number and size.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryCashCouponHistoryReq {

    public long startTime;
    public long endTime;
    public int pageNum;
    public int pageSize;
}
