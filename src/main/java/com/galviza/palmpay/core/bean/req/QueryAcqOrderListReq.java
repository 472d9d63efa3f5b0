package com.galviza.palmpay.core.bean.req;

/**
 * One page of a shop's QR collection orders.
 */
public class QueryAcqOrderListReq {
    public int orderStatus;
    public int pageNum;
    public int pageSize;
    public String shopId;
}
