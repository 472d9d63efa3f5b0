/*
 * Response for a page of order history. DataBean holds the paging counters, and each ListBean is a
 * summary row for one order.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class HistoryOrderRsp extends CommonResult {

    public DataBean data;



    public static class DataBean {

        public int total;
        public int pageSize;
        public int totalPage;
        public int curPage;
        public List<ListBean> list;


        public static class ListBean {

            public String orderNo;
            public String categoryId;
            public long createTime;
            public String icon;
            public String billerName;
            public String paymentItemName;
            /**
             * Amounts in these rows are ints, whereas most other order beans use longs.
             */
            public int businessAmount;
            public int totalAmount;
            public int businessType;
            public int payAmount;
            public int orderStatus;

        }
    }
}
