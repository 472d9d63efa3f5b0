package com.galviza.palmpay.core.bean.bill;

/**
 * Query of one page of transaction history between two times (millis), optionally of one type.
 */
public class TransHistoryReq {
    public long beginTime;
    public long endTime;
    public int pageNum;
    public int pageSize;
    public String transType;
}
