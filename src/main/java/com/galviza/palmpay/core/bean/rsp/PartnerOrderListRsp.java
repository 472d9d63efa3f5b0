/*
 * Carries one page of partner orders plus three aggregate totals inside a CommonResult. The totals
 * sit beside the page, not inside it, and nothing here sums the list entries into them.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class PartnerOrderListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public AcqBigOrderPageBean acqBigOrderPage;
        public long cashInAmount;//代付总额
        public long cashOutAmount;//代取总额
        public long succAmount;// 经销商总额

        public static class AcqBigOrderPageBean {

            public int curPage;
            public int pageSize;
            public int total;
            public int totalPage;
            /**
             * curPage, pageSize, total and totalPage are plain counters, and nothing checks that
             * the list size agrees with pageSize.
             */
            public List<ListBean> list;

            public static class ListBean {

                public String agentId;
                public String bizName;
                public int bizStatus;
                public int bizType;
                public String childOrderNo;
                public String orderNo;
                public String staffName;
                public long totalAmount;
                public String transType;
                public long transactionTime;
                /**
                 *  经销商账户充值功能补充字段说明
                 *  shopId:商家id
                 *  shopName:商家名
                 */
                public String shopId;
                /**
                 * shopName pairs with shopId above, and both stay null on entries that carry no
                 * shop.
                 */
                public String shopName;
            }
        }
    }
}
