/*
 * Body of queryMemberDetailByPhone; the only constructor takes the phone, so bvn and memberId stay
 * null until set through their setters.
 */
package com.galviza.palmpay.send_money.bean;

public class QueryMemberDetailReq {

    public String phone;
    public String bvn;
    public String memberId;


    public QueryMemberDetailReq(String phone) {
        this.phone = phone;
    }

    public String getBvn() {
        return bvn;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setBvn(String bvn) {
        this.bvn = bvn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
