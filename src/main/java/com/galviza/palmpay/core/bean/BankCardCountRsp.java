package com.galviza.palmpay.core.bean;

/**
 * Bank account count query. HomeInfoResp carries its DataBean as querybankAccounCountRlt; no
 * field of it is read.
 */
public class BankCardCountRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
    }
}
