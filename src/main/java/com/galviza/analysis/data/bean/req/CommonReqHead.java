package com.galviza.analysis.data.bean.req;

/**
 * Head of an ad event or the install report: who sent it, from where and which behaviour it is.
 */
public class CommonReqHead {
    public String applicationId;
    public String behaviorId;
    public String userId;
    public String countryCode;
    public String gaId;
    public String platform;
    public String sdkVersion;
    public long createTime;
}
