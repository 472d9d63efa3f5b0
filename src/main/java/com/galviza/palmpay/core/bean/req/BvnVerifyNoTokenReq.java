package com.galviza.palmpay.core.bean.req;

/**
 * BVN check before the user has a token. gender is the index of the chosen gender, birthday is
 * ISO formatted.
 */
public class BvnVerifyNoTokenReq {
    public String bvn;
    public String firstName;
    public String middleName;
    public String lastName;
    public String birthday;
    public String gender;
    public String bankCode;
    public String bankAccountNo;
}
