/*
 * Reports the state of an agent application as one int code, which callers compare with the
 * constants defined here.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class QueryAgentApplicationStateRsp extends CommonResult {

    public static final int NOT_SUBMIT = -1;
    public static final int STATE_APPROVING = 0;
    public static final int STATE_PASS = 9999;
    public static final int STATE_REJECTED = 9997;

    public DataBean data;

    public static class DataBean {
        /**
         * Starts at NOT_SUBMIT (-1), so a status that is never assigned reads as not submitted
         * rather than 0, which is STATE_APPROVING.
         */
        public int approveStatus = NOT_SUBMIT;
    }
}
