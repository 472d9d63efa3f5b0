/*
 * Banner entry with a description, an image URL and a target URL, extending CommonResult.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class ActivitiesBannerData extends CommonResult {

    public String desc;
    public String img_url;
    public String url;

}
