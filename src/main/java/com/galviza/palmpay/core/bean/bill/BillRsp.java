/*
 * Models one page of the bill list reply as plain fields with getters. data holds a total, this
 * page's records and extData with two sums. Nothing is computed here, and money and times are kept
 * as longs.
 */
package com.galviza.palmpay.core.bean.bill;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * One page of bills (statement records), with the total count and the money-in and money-out sums
 * of the whole query in extData.
 */
public class BillRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is a count for the whole query, while list holds only the records of this page, so
         * the two need not be equal.
         */
        public int total;
        public List<ListBean> list;
        public ExtData extData;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public ExtData getExtData() {
            return extData;
        }

        /**
         * Money-in and money-out sums for the whole query, in the same cents as ListBean.amount. A
         * reply without extData leaves getExtData returning null.
         */
        public static class ExtData {
            public long inComeAmount;
            public long payOutAmount;

            public long getInComeAmount() {
                return inComeAmount;
            }

            public long getPayOutAmount() {
                return payOutAmount;
            }
        }

        /**
         * One bill. amount is in cents, payTime in millis.
         */
        public static class ListBean {
            public String orderNo;
            public String transType;
            public String transScene;
            public String businessDesc;
            public long amount;
            public long payTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getTransType() {
                return transType;
            }

            public String getTransScene() {
                return transScene;
            }

            public String getBusinessDesc() {
                return businessDesc;
            }

            public long getAmount() {
                return amount;
            }

            public long getPayTime() {
                return payTime;
            }
        }
    }
}
