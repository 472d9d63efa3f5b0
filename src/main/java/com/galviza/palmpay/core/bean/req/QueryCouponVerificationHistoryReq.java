/*
 * Paging-only request with a page number and page size and no other filter.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryCouponVerificationHistoryReq {

    public int pageNum;
    public int pageSize;
}
