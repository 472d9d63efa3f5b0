package com.galviza.palmpay.send_money.bean;

/**
 * Body of the member photo query.
 */
public class QueryPhotoReq {
}
