package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Whether the user's BVN is already verified (data).
 */
public class BvnIsVerifyRsp extends CommonResult {
    public boolean data;

    public boolean isData() {
        return data;
    }
}
