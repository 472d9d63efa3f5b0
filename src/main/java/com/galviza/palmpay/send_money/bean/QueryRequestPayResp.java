package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the money-request payer list.
 */
public class QueryRequestPayResp extends CommonResult {
}
