package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the lucky money QR code creation: data is the QR code content.
 */
public class CreateLuckyMoneyQrcodeResp extends CommonResult {
    public String data;

    public String getData() {
        return data;
    }
}
