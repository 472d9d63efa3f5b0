package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The deposit (in cents) an agent pays for a POS terminal.
 */
public class GetPosDepositRsp extends CommonResult {
    public long data;
}
