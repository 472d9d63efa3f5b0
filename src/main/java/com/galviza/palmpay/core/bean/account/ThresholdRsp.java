package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the one-step pay threshold query. No screen reads or sets a field of it.
 */
public class ThresholdRsp extends CommonResult {
}
