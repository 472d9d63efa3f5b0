package com.galviza.adsdk.data.network;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.bean.req.AdReq;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds ad requests from what AdManager.init stored.
 */
public class ReqUtil {

    public static AdReq getCommonAdReq(String adSlotId, List<String> noShowList) {
        AdReq req = new AdReq();
        req.applicationId = AdManager.mApplicationId;
        req.adSlotId = adSlotId;
        req.userId = AdManager.mUserId;
        req.countryCode = AdManager.mCountryCode;
        req.appChannel = AdManager.mAppChannel;
        // a copy: the caller's list is cleared and refilled on the next load
        req.noShowList = new ArrayList<>(noShowList);
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.requestTime = System.currentTimeMillis();
        return req;
    }
}
