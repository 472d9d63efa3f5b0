/*
 * Carries a fee response whose amount arrives as a single int in data.
 */
package com.galviza.palmpay.core.bean;

public class OrderPayFeeRsp extends CommonResult {

    /**
     * int 类型的金额
     */
    public int data;

}
