/*
 * Extends CommonResult with one string, read from the JSON key data into agentId.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class ApplySupporterRsp extends CommonResult {

    @SerializedName("data")
    public String agentId;
}
