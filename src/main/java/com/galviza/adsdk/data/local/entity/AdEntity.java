package com.galviza.adsdk.data.local.entity;

/**
 * One ad, as the ad server sends it and as the ad_detail table keeps it (AdDao_Impl maps each
 * field to its column). The server fills the ad's own fields; hasShowTimes, showDate, clickDate,
 * createTime, updateTime and curEnable are the SDK's local record of it.
 */
public class AdEntity {
    public String adId;
    public String applicationId;
    public String adSlotId;
    public String imageUrl;
    /** "01" router path, "02" web page, "03" outside link (see AdJumpHelper). */
    public String jumpType;
    public String relativeUrl;
    /** width*height of the creative, e.g. "750*300". */
    public String imageDimention;
    public String countryCode;
    public long validStartTime;
    public long validEndTime;
    public int showTimes;
    /** 1 shows per day, 3 shows per day on showDates, any other value shows in all. */
    public Integer showTimesCondition;
    /** Days to wait after a click; null for no wait. */
    public Integer clickFrequency;
    /** JSON array of weekdays, Monday 1 to Sunday 7. */
    public String showDates;
    public String multipleImageUrl;
    public String textContent;
    public String textFontSize;
    public String textFontColor;
    public String textScrollSpeed;
    public String backgroundColor;
    /** 2 is an ad the app shows itself (AdShowCallback.showAppAd). */
    public int adType;
    public int hasShowTimes;
    public long showDate;
    public long clickDate;
    public long createTime;
    public long updateTime;
    public int curEnable;
    /** Query string of router or page parameters, e.g. "a=1&b=x". */
    public String jumpParams;
}
