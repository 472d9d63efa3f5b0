/*
 * Reply of the BVN check made without a token; its one extra field holds a string.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class BvnVerifyNoTokenRsp extends CommonResult {

    /**
     * Gson fills this field from the JSON key "data", not from its own name.
     */
    @SerializedName("data")
    public String bvnToken;
}
