package com.galviza.palmpromoter.shop.bean.req;

public class VarifyStaffInfoReq {

    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
