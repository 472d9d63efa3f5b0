package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the voucher and money-request cancel calls; only the result code is read.
 */
public class ApplyVoucherResp extends CommonResult {
}
