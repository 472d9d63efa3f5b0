package com.galviza.palmpay.core.bean.req;

/**
 * Body of the supporter online switch. No screen reads or sets a field of it.
 */
public class OnlineStateReq {
}
