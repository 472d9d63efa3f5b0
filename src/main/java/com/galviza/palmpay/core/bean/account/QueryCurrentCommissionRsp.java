/*
 * CommonResult whose data reports commission figures for one payee: a drCrAmountSum, a commission,
 * a currency and a payeeMemberId.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

public class QueryCurrentCommissionRsp extends CommonResult{

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are long with a separate currency string. No scaling or unit conversion happens
         * here, and missing numbers read as 0.
         */
        public long drCrAmountSum;
        public String currency;
        public long commission;
        public String payeeMemberId;

        /**
         * The accessors read and write the public fields directly with no checks, so code that
         * uses the fields and code that uses the accessors see the same values.
         */
        public long getCommission() {
            return commission;
        }

        public String getCurrency() {
            return currency;
        }

        public long getDrCrAmountSum() {
            return drCrAmountSum;
        }

        public String getPayeeMemberId() {
            return payeeMemberId;
        }

        public void setCommission(long commission) {
            this.commission = commission;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDrCrAmountSum(long drCrAmountSum) {
            this.drCrAmountSum = drCrAmountSum;
        }

        public void setPayeeMemberId(String payeeMemberId) {
            this.payeeMemberId = payeeMemberId;
        }
    }
}
