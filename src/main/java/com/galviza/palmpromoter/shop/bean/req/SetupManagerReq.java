/*
 * Pairs a member with a shop for setting that member up as manager.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class SetupManagerReq {

    // 用户id
    public String memberId;
    // 店铺id
    public String shopId;
}
