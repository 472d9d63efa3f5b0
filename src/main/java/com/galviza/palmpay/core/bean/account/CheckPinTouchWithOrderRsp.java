/*
 * Gson reads the string value under the JSON key data into the token field.
 */
package com.galviza.palmpay.core.bean.account;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPinTouchWithOrderRsp extends CommonResult {
    @SerializedName(value = "data")
    public String token;

}
