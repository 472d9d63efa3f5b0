/*
 * CommonResult whose JSON "data" value is read directly into a boolean flag.
 */
package com.galviza.palmpay.account.bean;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPreSignUpUserRsp extends CommonResult {

    @SerializedName("data")
    public boolean isUser;

}
