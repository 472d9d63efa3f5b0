/*
 * CommonResult whose data holds a merchant order preview: order amount, title and description, a
 * fee and VAT for the payer side and for the payee side, points deducted and returned, and an
 * exchange rate. DataBean keeps public fields together with a getter and a setter for each, so
 * reads and writes through either route reach the same field, with no validation or derived
 * values. Every amount is an int, so values are whole numbers within int range. data is null until
 * set, so callers must check it before calling getters on the nested bean.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class MerchantOrderPreviewResp extends CommonResult {

    /**
     * Null until setData or direct assignment; getData returns it as is.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Numeric fields default to 0 and strings to null, so a missing value reads as 0 from getters
     * such as getFee.
     */
    public static class DataBean {
        public int deductionPoint;
        public int deductionPointAmount;
        /**
         * Held as an int, so only whole-number rates fit; a value of 1.5 cannot be stored here.
         */
        public int exchangeRate;
        public int fee;
        public String merchantName;
        public String merchantNo;
        public int orderAmount;
        public String orderDesc;
        public String orderTitle;
        public int payAmount;
        public int payeeAmount;
        public int payeeFee;
        public int payeeReturnPoint;
        public int payeeVat;
        public int returnPoint;
        public int totalAmount;
        public int vat;

        /**
         * Getters return fields unchanged and none combines amounts; totalAmount, for example, is
         * not computed here from orderAmount, fee and vat.
         */
        public int getDeductionPoint() {
            return deductionPoint;
        }

        public int getDeductionPointAmount() {
            return deductionPointAmount;
        }

        public int getExchangeRate() {
            return exchangeRate;
        }

        public int getFee() {
            return fee;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public int getPayeeAmount() {
            return payeeAmount;
        }

        public int getPayeeFee() {
            return payeeFee;
        }

        public int getPayeeReturnPoint() {
            return payeeReturnPoint;
        }

        public int getPayeeVat() {
            return payeeVat;
        }

        public int getReturnPoint() {
            return returnPoint;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getVat() {
            return vat;
        }

        /**
         * Setters assign without checks, so negative or inconsistent amounts are stored as given.
         */
        public void setDeductionPoint(int deductionPoint) {
            this.deductionPoint = deductionPoint;
        }

        public void setDeductionPointAmount(int deductionPointAmount) {
            this.deductionPointAmount = deductionPointAmount;
        }

        public void setExchangeRate(int exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderDesc(String orderDesc) {
            this.orderDesc = orderDesc;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayeeAmount(int payeeAmount) {
            this.payeeAmount = payeeAmount;
        }

        public void setPayeeFee(int payeeFee) {
            this.payeeFee = payeeFee;
        }

        public void setPayeeReturnPoint(int payeeReturnPoint) {
            this.payeeReturnPoint = payeeReturnPoint;
        }

        public void setPayeeVat(int payeeVat) {
            this.payeeVat = payeeVat;
        }

        public void setReturnPoint(int returnPoint) {
            this.returnPoint = returnPoint;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setVat(int vat) {
            this.vat = vat;
        }
    }
}
