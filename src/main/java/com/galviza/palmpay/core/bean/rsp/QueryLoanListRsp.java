/*
 * Reply whose data holds a total count and one page of loan entries. Every getter returns its
 * field unchanged, so list is the reply's own list and may be null.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the user's loans with the total count.
 */
public class QueryLoanListRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int total;
        public List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One loan: loanStatus is a one-letter code ("O" overdue, "U", "C", ...), loanAmt in cents,
         * createTime in millis.
         */
        public static class ListBean {
            public String loanId;
            public String productType;
            public String loanStatus;
            /**
             * Text to show for the status, sent alongside loanStatus rather than derived from it.
             */
            public String statusDesc;
            /**
             * An int rather than a long, so it holds at most 2147483647 cents.
             */
            public int loanAmt;
            public long createTime;

            public String getLoanId() {
                return loanId;
            }

            public String getProductType() {
                return productType;
            }

            public String getLoanStatus() {
                return loanStatus;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public int getLoanAmt() {
                return loanAmt;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
