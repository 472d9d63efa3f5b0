package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the agent's referral (invitee) records.
 */
public class ReferralListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        /**
         * One invitee: full name, activation time (millis), the incentive earned (cents) and the
         * commission order it was paid by.
         */
        public static class ListBean {
            public String subOrderNo;
            public String inviteeFullName;
            public long payTime;
            public long incentiveAmount;
        }
    }
}
