/*
 * Holds a client's overall totals together with a breakdown by transaction type in list, where
 * each entry carries the amount and count for one type.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryClientDetailRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String agentType;
        public int totalTimes;
        /**
         * totalAmounts is an int while each entry's totalAmountWithTransType is a long. Nothing
         * here sums the entries into the total, so the two can differ.
         */
        public int totalAmounts;
        public List<ListBean> list;
        public String memberId;
        public String phone;

        public static class ListBean {

            public String agentType;
            public String memberId;
            public String phone;
            public long totalAmountWithTransType;
            public long totalNumWithTransType;
            public String transType;
            public String transTypeItemName;

            /**
             * Builds a readable dump of every field, with the string fields in quotes.
             */
            @Override
            public String toString() {
                // A null string prints inside the quotes as the word null, so an unset phone
                // appears as phone='null'.
                return "ListBean{" +
                        "agentType='" + agentType + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", phone='" + phone + '\'' +
                        ", totalAmountWithTransType=" + totalAmountWithTransType +
                        ", totalNumWithTransType=" + totalNumWithTransType +
                        ", transType='" + transType + '\'' +
                        ", transTypeItemName='" + transTypeItemName + '\'' +
                        '}';
            }
        }
    }
}
