package com.galviza.palmpay.core.bean;

/**
 * Body of the money voucher list query.
 */
public class QueryVoucherReq {
}
