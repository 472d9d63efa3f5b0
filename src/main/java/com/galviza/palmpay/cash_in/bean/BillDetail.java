/*
 * A CommonResult reply whose data part carries one order's status, payer and payee account types,
 * amounts, fee, VAT, loyalty points, times, bank details, payee name and mobile number.
 */
package com.galviza.palmpay.cash_in.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one cash-in or cash-out order.
 */
public class BillDetail extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String orderNo;
        /**
         * The status is a String here, unlike the int status of OrderList.OrderData and
         * AutoBillDetail.
         */
        public String orderStatus;
        public int payerAccountType;
        public long totalAmount;
        public long businessAmount;
        public long payFee;
        public long vat;
        public long loyaltyPoint;
        public long returnPoint;
        public long createTime;
        public long successTime;
        public String bankAccNo;
        public String bankCode;
        public String bankName;
        public String bankUrl;
        public String payeeName;
        public String remark;
        public int payeeAccountType;
        public String mobileNo;
    }
}
