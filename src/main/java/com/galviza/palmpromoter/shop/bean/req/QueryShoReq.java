/*
 * Wraps a single shop ID as the request for querying a shop.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class QueryShoReq {

    public String shopId;    // 店铺id
}
