package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the home banner query; no screen reads a field of it.
 */
public class HomeBannerData extends CommonResult {
}
