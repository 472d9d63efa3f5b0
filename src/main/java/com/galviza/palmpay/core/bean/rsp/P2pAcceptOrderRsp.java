package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of a supporter accepting an order; disposal tells a refused one apart.
 */
public class P2pAcceptOrderRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String disposal;

        public String getDisposal() {
            return disposal;
        }
    }
}
