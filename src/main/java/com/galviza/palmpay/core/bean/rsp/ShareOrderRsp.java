package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The shareable link to an order's receipt, beside respCode and respMsg.
 */
public class ShareOrderRsp extends CommonResult {

    public String url;
}
