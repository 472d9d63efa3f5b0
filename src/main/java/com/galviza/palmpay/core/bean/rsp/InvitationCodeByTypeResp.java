package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the invitation code query by type.
 */
public class InvitationCodeByTypeResp extends CommonResult {

    public DataBean data;

    /**
     * The invitation QR code content.
     */
    public static class DataBean {
        public String invitQrCode;
    }
}
