package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Whether POS collection is open to this agent (data).
 */
public class QueryPosEnableResp extends CommonResult {
    public boolean data;

    public boolean isData() {
        return data;
    }
}
