package com.galviza.palmpay.core.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class CheckCreditUserRsp extends CommonResult {

    /**
     * The JSON data key holds the flag as a bare boolean.
     */
    @SerializedName("data")
    public boolean isCreditUser;
}
