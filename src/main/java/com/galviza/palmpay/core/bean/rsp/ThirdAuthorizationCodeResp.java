package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the third-party authorization: data is the authorization code handed to the merchant
 * page.
 */
public class ThirdAuthorizationCodeResp extends CommonResult {
    public String data;

    public String getData() {
        return data;
    }
}
