/*
 * Reply whose only payload is a transactionReference string nested under data.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class BvnSmsRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String transactionReference;
    }
}
