package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Whether one business (a bill category) is open: data is true when it is.
 */
public class BusinessStatusResp extends CommonResult {

    public boolean data;

    public boolean isData() {
        return data;
    }
}
