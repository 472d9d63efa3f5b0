/*
 * Holds one page of rewards points history. data carries the current page number, the total page
 * count and a list of Rewards records, each exposed through getters that return fields unchanged.
 * Paging state is only the two ints; this class neither fetches nor merges pages.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the rewards points history.
 */
public class RewardsHistoryResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int curPage;
        public int totalPage;
        /**
         * Stays null if never set, and getList returns this same list object rather than a copy,
         * so a caller that edits it changes the bean's data.
         */
        public List<Rewards> list;

        public int getCurPage() {
            return curPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<Rewards> getList() {
            return list;
        }

        /**
         * One points record: the service and counterparty names, the points earned and the time
         * (millis).
         */
        public static class Rewards {
            public String transType;
            public String majorServiceName;
            public String otherPartyName;
            /**
             * pointsAmount is a long returned as is, with no sign or unit handling here.
             */
            public long pointsAmount;
            public long createTime;

            public String getTransType() {
                return transType;
            }

            public String getMajorServiceName() {
                return majorServiceName;
            }

            public String getOtherPartyName() {
                return otherPartyName;
            }

            public long getPointsAmount() {
                return pointsAmount;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
