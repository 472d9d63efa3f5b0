/*
 * Plain request body carrying name, gender, birthday, address, BVN token, identity document type
 * and number, and two photo paths.
 */
package com.galviza.palmpay.account.bean;

public class ApplyBalanceReq {
    public String firstName;
    public String lastName;
    public String gender;
    public String birthday;
    public String addressLine1;
    public String bvnToken;
    // 证件类型
    public String certificatesType;
    public String certificatesId;
    public String photoPath;
    public String selfiePhotoPath;
}
