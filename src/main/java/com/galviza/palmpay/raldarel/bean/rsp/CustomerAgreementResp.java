package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Whether the customer has agreed to the cash agreement.
 */
public class CustomerAgreementResp extends CommonResult {
    public boolean data;
}
