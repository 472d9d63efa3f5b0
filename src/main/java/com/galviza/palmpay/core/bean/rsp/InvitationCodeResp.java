package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the invitation QR code query.
 */
public class InvitationCodeResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String invitQrCode;
    }
}
