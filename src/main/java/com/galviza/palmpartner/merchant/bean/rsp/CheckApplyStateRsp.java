package com.galviza.palmpartner.merchant.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

//merchant approved status   agent approved status
public class CheckApplyStateRsp extends CommonResult {
    /**
     * Both statuses are strings, so compare them by value with equals, not ==.
     */
    public DataBean data;

    public static class DataBean {
        public String merchantApprovedStatus; //merchant 审核状态
        public String agentApprovedStatus; // agent 审核状态
    }
}
