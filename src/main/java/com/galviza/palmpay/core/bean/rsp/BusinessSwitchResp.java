package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the business switch query. No screen reads or sets a field of it.
 */
public class BusinessSwitchResp extends CommonResult {
}
