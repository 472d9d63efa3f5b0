package com.galviza.palmpay.core.bean.loan;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the loan rule query. No screen reads or sets a field of it.
 */
public class LoanRuleResp extends CommonResult {
}
