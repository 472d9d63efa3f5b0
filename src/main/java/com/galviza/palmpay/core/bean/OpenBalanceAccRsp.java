package com.galviza.palmpay.core.bean;

/**
 * Reply of opening a balance account: data is the new account number.
 */
public class OpenBalanceAccRsp extends CommonResult {
    public String data;

    public String getData() {
        return data;
    }
}
