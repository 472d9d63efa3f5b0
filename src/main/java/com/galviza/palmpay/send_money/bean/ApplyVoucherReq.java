package com.galviza.palmpay.send_money.bean;

/**
 * Body of the voucher-to-balance call.
 */
public class ApplyVoucherReq {
}
