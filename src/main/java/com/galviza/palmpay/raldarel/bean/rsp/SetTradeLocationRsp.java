/*
 * Reply of setTradeLocation: CommonResult status plus one DataBean holding a trade address and its
 * title.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class SetTradeLocationRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String tradeAddress;
        public String tradeAddressTitle;
    }
}
