package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the OTP request for adding a bank account. No screen reads or sets a field of it.
 */
public class AddBankAccSendOtpRsp extends CommonResult {
}
