package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the lucky money orders created by the agent.
 */
public class LuckyMoneyOrderListRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        public int getCurPage() {
            return curPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order: the customer's name and phone, and when it completed (millis).
         */
        public static class ListBean {
            public String fullName;
            public String phone;
            public long completedTime;

            public String getFullName() {
                return fullName;
            }

            public String getPhone() {
                return phone;
            }

            public long getCompletedTime() {
                return completedTime;
            }
        }
    }
}
