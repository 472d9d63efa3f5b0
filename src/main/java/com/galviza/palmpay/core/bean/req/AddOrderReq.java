package com.galviza.palmpay.core.bean.req;

/**
 * Body of the order creation. No screen reads or sets a field of it.
 */
public class AddOrderReq {
}
