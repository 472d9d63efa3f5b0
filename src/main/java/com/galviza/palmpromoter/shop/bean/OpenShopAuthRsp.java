/*
 * Response wrapper whose payload is a single boolean flag, read through isData and written through
 * setData.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class OpenShopAuthRsp extends CommonResult{
    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
