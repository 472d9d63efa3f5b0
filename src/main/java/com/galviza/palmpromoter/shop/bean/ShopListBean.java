/*
 * Response wrapper whose payload is a list of shops, one ShopBean each.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class ShopListBean extends CommonResult {
    public List<ShopBean> data;
}
