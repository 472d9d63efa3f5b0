package com.galviza.analysis.data.bean.req;

/**
 * Body of an ad event (show, switch, click).
 */
public class AnalysisBody {
    public String adId;
    public String adSlotId;
    public long adTime;
    public String eventType;
    public String pointWindowX;
    public String pointWindowY;
    public String relatedId;
    public long eventTime;
}
