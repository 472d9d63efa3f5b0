/*
 * Paged response for a points flow query. DataBean holds paging counters, an ExtDataBean of credit
 * and debit totals, and a list of ListBean flow entries.
 */
package com.galviza.palmpay.core.bean.point;

import com.google.gson.annotations.SerializedName;
import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class GetPointFlowRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public int curPage;
        public int total;
        public int pageSize;
        public ExtDataBean extData;
        public List<ListBean> list;

        public static class ExtDataBean {
            // point totals keyed by credit ("C") and debit ("D")
            @SerializedName("C")
            public int pointIn;
            @SerializedName("D")
            public int pointOut;
        }

        /**
         * One flow entry: dcType is a String, and drCrAmount and accountAmount are ints, so point
         * values are whole numbers.
         */
        public static class ListBean {
            public int accountAmount;
            public String loyaltyOrderId;
            public int drCrAmount;
            public long createTime;
            public String dcType;
            public String remark;
            public String payId;
            public String outOrderType;
            public String businessChannel;
            public String businessType;
        }
    }
}
