/*
 * Response wrapper for a paged list of bundle orders. OrderListData holds the paging counters and
 * the page's orders. In OrderData, amounts and createTime are longs, while orderStatus and
 * payerAccountType are ints.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class BundleOrderList extends CommonResult {

    public OrderListData data;


    public static class OrderListData {
        public int total;
        public int pageSize;
        public int totalPage;
        public int curPage;
        public List<OrderData> list;


    }

    public static class OrderData {

        public String orderNo;
        public String transactionId;
        public String memberId;
        public long totalAmount;
        public long payAmount;
        public long createTime;
        public String orderType;
        public int orderStatus;
        public String currency;
        public String payerAccountId;
        public int payerAccountType;

    }
}
