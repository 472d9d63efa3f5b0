/*
 * CommonResult whose JSON "data" value, a single string, is mapped onto the phone field.
 */
package com.galviza.palmpay.account.bean;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

public class GetCurDevicePreSignUpUserRsp extends CommonResult {

    @SerializedName("data")
    public String phone;
}
