/*
 * Receives activities banner data so the implementer can fill in the banner.
 */
package com.galviza.palmpay.ui.callback;

import com.galviza.palmpay.core.bean.rsp.ActivitiesBannerData;

public interface IActivityiesBanner {
    void fillBannerContent(ActivitiesBannerData data);
}
