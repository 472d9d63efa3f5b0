/*
 * Request carrying a channel, mobile number and plan name for querying bundle types. Each field is
 * public and also has a plain getter and setter that read and write the same value.
 */
package com.galviza.palmpay.teller.bean;

public class QueryBundleTypeListReq {

    public String channel;
    public String mobileNo;
    public String planName;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
