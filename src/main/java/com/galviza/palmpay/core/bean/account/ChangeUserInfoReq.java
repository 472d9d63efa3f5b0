/*
 * Plain request holder of name parts, mobileNo, smsToken and nickName strings; any of them may be
 * left null.
 */
package com.galviza.palmpay.core.bean.account;

public class ChangeUserInfoReq {

    public String firstName;
    public String middleName;
    public String lastName;
    public String mobileNo;
    public String smsToken;
    public String nickName;
}
