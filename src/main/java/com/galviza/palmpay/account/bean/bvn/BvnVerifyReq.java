/*
 * Request body for BVN verification whose public fields Gson serializes under their own names,
 * except the three birth-date parts, which go out as day, month and year.
 */
package com.galviza.palmpay.account.bean.bvn;

import com.google.gson.annotations.SerializedName;

public class BvnVerifyReq {

    public String smsCode;
    public String mobileNo;
    public String firstName;
    public String middleName;
    public String lastName;
    @SerializedName("day")
    public int bornDay;
    @SerializedName("month")
    public int bornMonth;
    @SerializedName("year")
    public int bornYear;
    public String gender;
    public String bvn;
    public String idPhoto;
    public String addressLine1;
    public String addressLine2;
    public String city;
    public String transactionReference;
}
