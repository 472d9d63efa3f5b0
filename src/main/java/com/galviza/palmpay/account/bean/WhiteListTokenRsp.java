/*
 * CommonResult whose JSON "data" string is mapped straight onto the token field.
 */
package com.galviza.palmpay.account.bean;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class WhiteListTokenRsp extends CommonResult {

    @SerializedName("data")
    public String token;
}
