/*
 * CommonResult whose data payload is a single int count, 0 when absent.
 */
package com.galviza.palmpay.core.bean;

public class VoucherCountResp extends CommonResult {

    public int data;
}
