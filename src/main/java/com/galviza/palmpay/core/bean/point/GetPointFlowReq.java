package com.galviza.palmpay.core.bean.point;

/**
 * Paged query; any field not set stays 0 or null.
 */
public class GetPointFlowReq {
    public int pageNum;  // minimum value is 0
    public int pageSize;
    public long startDate; // start timestamp
    public long endDate;    // end timestamp
    public String businessChannel; //can't be empty
    public String loyaltyOrderId;
    public String businessType; // can't be empty
}
