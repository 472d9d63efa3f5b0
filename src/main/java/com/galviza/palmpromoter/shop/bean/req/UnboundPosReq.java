package com.galviza.palmpromoter.shop.bean.req;

/**
 * 解绑pos
 */
public class UnboundPosReq {
}
