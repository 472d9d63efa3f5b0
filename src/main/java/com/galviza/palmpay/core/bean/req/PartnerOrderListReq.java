package com.galviza.palmpay.core.bean.req;

/**
 * Query of one page of a shop's partner orders between two times (millis). A null bizStatus or
 * transType sends no filter for it.
 */
public class PartnerOrderListReq {
    public long startTime;
    public long endTime;
    public int pageNum;
    public int pageSize;
    public Integer bizStatus;
    public String shopId;
    public String transType;
}
