package com.galviza.palmpay.core.bean.req;

/**
 * Body of the OTP request for adding a bank account. No screen reads or sets a field of it.
 */
public class AddBankAccSendOtpReq {
}
