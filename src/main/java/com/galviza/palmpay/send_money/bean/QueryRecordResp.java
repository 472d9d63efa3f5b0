package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the transfer record list queries.
 */
public class QueryRecordResp extends CommonResult {
}
