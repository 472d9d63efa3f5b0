package com.galviza.palmpay.core.bean.loan;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the credit token refresh. No screen reads or sets a field of it.
 */
public class CreditTokenRsp extends CommonResult {
}
