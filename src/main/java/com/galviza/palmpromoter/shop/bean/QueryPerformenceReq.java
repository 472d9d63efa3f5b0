/*
 * Request bean that names a shop and a time window, from beginTime to endTime as longs, for a
 * performance query.
 */
package com.galviza.palmpromoter.shop.bean;

public class QueryPerformenceReq {

    public long beginTime;
    public long endTime;
    public String shopId;

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
