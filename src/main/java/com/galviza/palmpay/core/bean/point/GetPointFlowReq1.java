package com.galviza.palmpay.core.bean.point;

/**
 * Looks up point flow by loyaltyOrderId alone, without the paging fields.
 */
public class GetPointFlowReq1 {
    public String loyaltyOrderId;// loyalty flow fetch
}
