/*
 * Wraps a paged list of airtime orders in a CommonResult. OrderListData carries the paging
 * counters (current page, page size, total, total pages) and a list of OrderData rows, each a
 * reduced order summary.
 */
package com.galviza.palmpay.airtime.bean;

import app.util.CommonUtils;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class AirtimeOrderList extends CommonResult {

    public OrderListData data;

    public static class OrderListData {
        public int curPage;
        public int pageSize;
        public int total;
        public int totalPage;
        public List<OrderData> list;
    }

    public static class OrderData {
        public String orderNo;
        public String orderType;
        public int orderStatus;
        public String transactionId;
        public long totalAmount;
        public String currency;
        public long payAmount;
        public long createTime;

        public String payerAccountId;
        public int payerAccountType;
        public String memberId;

        /**
         * Converts through CommonUtils.centsToDouble; the raw long remains readable as
         * totalAmount.
         */
        public double getTotalAmount() {
            return CommonUtils.centsToDouble(totalAmount);
        }
    }

}
