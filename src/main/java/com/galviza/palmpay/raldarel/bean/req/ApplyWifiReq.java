package com.galviza.palmpay.raldarel.bean.req;

public class ApplyWifiReq {

    /**
     * deviceType : wifi
     * shopId : string
     * subscriberMatrix : string
     * assigneeId : string
     * assigneePhone : string
     */

    public String deviceType = "wifi";
    public String shopId;
    public String subscriberMatrix;
    public String assigneeId;
    public String assigneePhone;
    public String businessDevCode;
}
