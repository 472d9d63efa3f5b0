/*
 * Holds a paged coupon verification history: the page counts plus a list of records, each giving
 * staff, owner, shop, coupon, order number, status and creation time. Unlike the cash coupon
 * history, it has no amount, transType or extData fields.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryCouponVerificationHistoryRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int total;
        public int curPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String staffName;
            public String owerPhone;
            public String shopName;
            public int orderStatus;
            public String orderNo;
            public String owerName;
            public String couponName;
            public long createTime;
        }
    }
}
