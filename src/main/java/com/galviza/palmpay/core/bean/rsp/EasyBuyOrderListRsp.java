/*
 * Reply for a paged list. data gives curPage and totalPage, and each ListBean holds one repayment
 * with the customer's and the staff member's names split into first and last parts.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of Easybuy repayments taken by the agent.
 */
public class EasyBuyOrderListRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String orderId;
            public String firstName;
            public String lastName;
            public String phone;
            /**
             * amount and commission are separate longs; neither is derived from the other here.
             */
            public long amount;
            public long commission;
            public long repaymentTime;
            public String shopName;
            public String staffFirstName;
            public String staffLastName;
        }
    }
}
