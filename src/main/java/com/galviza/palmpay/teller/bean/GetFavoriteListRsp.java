/*
 * Response bean for the favorite-biller list: a CommonResult envelope whose data carries the
 * paging counters and the rows that FavoriteBillerAdapter binds.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of favorite billers, with the page count used to stop loading more.
 */
public class GetFavoriteListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int total;
        public int totalPage;
        public int curPage;
        public List<ListBean> list;

        /**
         * One favorite row: the adapter shows billerName and paymentItemName, loads icon when it
         * is non-empty, and passes status to BillerNameFormatter.applyStatus.
         */
        public static class ListBean {

            public int id;
            public int status;
            public String categoryId;
            public String billerId;
            public String billerName;
            public String paymentItemId;
            public String paymentItemName;
            public String customerField1;
            public String icon;
            public long amount;
        }
    }
}
