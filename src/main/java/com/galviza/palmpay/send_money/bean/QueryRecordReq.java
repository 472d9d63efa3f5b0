package com.galviza.palmpay.send_money.bean;

/**
 * Body of the transfer record list queries.
 */
public class QueryRecordReq {
}
