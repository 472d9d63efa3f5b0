/*
 * Asks for one page of a shop's POS entries filtered by status, using a page number and page size.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class BoundPosListReq {

    public static final int UNBOUND_STATUS = 2;
    public static final int BOUND_STATUS = 3;
    public String shopId;
    public int pageNum;
    public int pageSize;

    //2:unbind 3:bound
    public int status;

}
