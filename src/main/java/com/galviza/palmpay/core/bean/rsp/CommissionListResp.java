/*
 * Reply holding one page of commission records nested two levels deep: data carries the page count
 * and the list, and each list entry is one record. Every getter returns its field as is, so data,
 * list or any string may be null when the reply lacks it.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the commission (incentive) list: the page count and the commission records.
 */
public class CommissionListResp extends CommonResult {

    public CommissionListBean data;

    public CommissionListBean getData() {
        return data;
    }

    public static class CommissionListBean {
        public int totalPage;
        /**
         * getList returns this list without copying it, so a caller that edits it edits this
         * reply.
         */
        public List<CommissionBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CommissionBean> getList() {
            return list;
        }

        /**
         * One commission record. Amounts are in cents; orderStatus 1 is settled.
         */
        public static class CommissionBean {
            public String payId;
            public String paymentType;
            public String commissionSource;
            public long transactionTime;
            public long commissionCash;
            /**
             * Only the value 1 has a stated meaning here; any other value is passed through
             * exactly as the server sent it.
             */
            public int orderStatus;

            public String getPayId() {
                return payId;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getCommissionSource() {
                return commissionSource;
            }

            public long getTransactionTime() {
                return transactionTime;
            }

            public long getCommissionCash() {
                return commissionCash;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
