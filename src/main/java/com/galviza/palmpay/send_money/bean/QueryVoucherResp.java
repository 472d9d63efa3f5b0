package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the money voucher list queries.
 */
public class QueryVoucherResp extends CommonResult {
}
