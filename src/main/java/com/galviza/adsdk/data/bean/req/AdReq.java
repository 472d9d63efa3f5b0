package com.galviza.adsdk.data.bean.req;

import java.util.List;

/**
 * Request for one slot's ads; noShowList names the ads the slot may not show now.
 */
public class AdReq {
    public String applicationId;
    public String adSlotId;
    public String userId;
    public String countryCode;
    public String appChannel;
    public List<String> noShowList;
    public String nonceStr;
    public long requestTime;
}
