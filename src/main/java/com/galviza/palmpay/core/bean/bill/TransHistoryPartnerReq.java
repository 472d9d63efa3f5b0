package com.galviza.palmpay.core.bean.bill;

/**
 * Query of one page of a partner's transaction history. A null transType or status sends no
 * filter for it.
 */
public class TransHistoryPartnerReq {
    public long beginTime;
    public long endTime;
    public int pageNum;
    public int pageSize;
    public String transType;
    public Integer status;
}
