package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the member-by-mobile query.
 */
public class QueryMemberResp extends CommonResult {
}
