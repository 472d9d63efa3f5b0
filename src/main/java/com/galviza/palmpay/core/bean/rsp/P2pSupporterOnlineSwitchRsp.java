/*
 * Carries a single boolean result alongside CommonResult. isData and setData only read and write
 * the public data field.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class P2pSupporterOnlineSwitchRsp extends CommonResult {

    /**
     * data : true
     */

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
