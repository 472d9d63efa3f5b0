package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the member photo query.
 */
public class QueryPhotoResp extends CommonResult {
}
