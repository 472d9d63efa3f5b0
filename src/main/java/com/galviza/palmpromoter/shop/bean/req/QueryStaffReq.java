/*
 * Wraps a single staff ID as the request for querying staff.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class QueryStaffReq {

    public String staffId;
}
