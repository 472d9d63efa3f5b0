/*
 * A CommonResult reply with one page of orders. data holds the total count, the page count and the
 * list, and each OrderData gives number, status, amount, creation time and bank URL.
 */
package com.galviza.palmpay.cash_in.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of cash-in or cash-out orders.
 */
public class OrderList extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int total;
        public int totalPage;
        public List<OrderData> list;
    }

    public static class OrderData {
        public String orderNo;
        /**
         * The status is an int here, unlike BillDetail's String orderStatus.
         */
        public int orderStatus;
        public long businessAmount;
        public long createTime;
        public String bankUrl;
    }
}
