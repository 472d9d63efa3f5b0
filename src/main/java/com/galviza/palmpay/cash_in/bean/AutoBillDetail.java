/*
 * A CommonResult reply whose data part holds one order's number, status, amounts, fee, VAT, times,
 * payee bank details and remark as plain public fields.
 */
package com.galviza.palmpay.cash_in.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one cash-out order as the payment side reports it.
 */
public class AutoBillDetail extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String orderNo;
        /**
         * The status is an int here, while BillDetail keeps its orderStatus as a String.
         */
        public int payStatus;
        public long totalAmount;
        public long payAmount;
        public long payFee;
        public long payVat;
        public long createTime;
        public long complateTime;
        public String payeeBankAccountNo;
        public String payeeBankName;
        public String payeeBankUrl;
        public String payeeName;
        public String remark;
    }
}
