/*
 * Response wrapper that adds a single ShopBean payload to the common result fields.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class GetShopRsp extends CommonResult {
    public ShopBean data;

}
