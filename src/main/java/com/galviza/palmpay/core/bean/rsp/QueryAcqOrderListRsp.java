/*
 * Holds one page of collection orders: the total count, current page, page count and page size,
 * alongside the list of QrcodeCollectionOrder entries, which is null if never assigned.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryAcqOrderListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int total;// 总条数
        public int curPage;// 当前页
        public int totalPage;// 总页数
        public int pageSize;// 每页多少条记录
        public List<QrcodeCollectionOrder> list;
    }
}
