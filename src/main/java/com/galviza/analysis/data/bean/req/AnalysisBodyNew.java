/*
 * Plain data for one click or screen event, sent as JSON; eventType takes one of the two names
 * declared below.
 */
package com.galviza.analysis.data.bean.req;

/**
 * Body of a click or screen event.
 */
public class AnalysisBodyNew {
    public static final String APP_CLICK = "AppClick";
    public static final String APP_VIEW_SCREEN = "AppViewScreen";

    public String eventType;
    public String clickElementId;
    public String clickElementName;
    public String clickScreenName;
    public long clickScreenDate;
    public String screenName;
    public String preScreenName;
    public long screenDate;
    /**
     * Epoch milliseconds, set when CommonReqUtil.getReqBodyNew builds the body.
     */
    public long eventTime;
}
