/*
 * Carries only a code ID, exposed through one getter and one setter.
 */
package com.galviza.palmpromoter.shop.bean.req;

/**
 * 解绑二维码
 */
public class UnboundQrcodeReq {

    public String codeId;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
