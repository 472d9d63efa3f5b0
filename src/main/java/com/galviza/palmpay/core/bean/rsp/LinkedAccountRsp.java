package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the linked account validation. No screen reads or sets a field of it.
 */
public class LinkedAccountRsp extends CommonResult {
}
