package com.galviza.analysis.data.bean.req;

/**
 * Head of a click or screen event: as CommonReqHead, with the app's version and the device.
 */
public class CommonReqHeadNew {
    public String applicationId;
    public String behaviorId;
    public String userId;
    public String countryCode;
    public String gaId;
    public String platform;
    public String appVersion;
    public String deviceModel;
    public long createTime;
}
