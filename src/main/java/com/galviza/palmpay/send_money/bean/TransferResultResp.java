package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to the execute-transfer call.
 */
public class TransferResultResp extends CommonResult {
}
