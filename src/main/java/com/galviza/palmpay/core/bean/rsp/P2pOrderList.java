/*
 * Wraps one page of P2pOrder entries in a CommonResult, with paging counters and the list-type
 * codes for pending and history views.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class P2pOrderList extends CommonResult {

    public DataBean data;

    /**
     * 待处理
     */
    public static final String ORDER_LIST_TYPE_PENDING_ORDER = "P";
    /**
     * 历史
     */
    public static final String ORDER_LIST_TYPE_HISTORY_ORDER = "H";

    public static class DataBean {
        public int total;
        public int totalPage;
        public int curPage;
        public List<P2pOrder> list;
    }
}
