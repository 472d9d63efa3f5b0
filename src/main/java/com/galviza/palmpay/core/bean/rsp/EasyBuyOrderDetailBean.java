/*
 * Reply for one repayment order. data carries the order's ids, names and pay type, and its amounts
 * sit in a separate AmountInfo object reached through data.amountInfo. AmountInfo is nested in the
 * reply class, not in DataBean, though only DataBean refers to it.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * One Easybuy repayment order, with its amounts.
 */
public class EasyBuyOrderDetailBean extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String transId;
        public String agentId;
        public String shopName;
        public String staffName;
        public String repaymentName;
        public String repaymentPhone;
        public int payType;
        public long extraAmount;
        public long updateTime;
        public AmountInfo amountInfo;
    }

    public static class AmountInfo {

        public long amount;
        public long fee;
        public long vat;
        public long transAmount;
        public long returnAmount;
        public long redeemPoint;
    }
}
