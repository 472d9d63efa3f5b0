/*
 * Request identifying one refund bill by member id and order number; the getters and setters only
 * read and write those two fields.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryRefundBillDetailReq {

    public String memberId;
    public String orderNo;

    public String getMemberId() {
        return memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
