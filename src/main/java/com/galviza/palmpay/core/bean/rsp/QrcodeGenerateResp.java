package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the QR code generation: the code content and how long it stays valid (seconds).
 */
public class QrcodeGenerateResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String qrcodeKey;
        public long expiredate;
    }
}
