/*
 * A server response that carries a list of purchasable bundle entries. It inherits the common
 * result fields from CommonResult, and its payload sits in data. IApiTellerService returns this
 * type from both queryBundleTypeList and getBundleBillerList, so both endpoints fill the same
 * BundleType shape.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryBundleTypeListRsp extends CommonResult {

    /**
     * Stays null when the response has no data field. Callers should check it before iterating.
     */
    public List<BundleType> data;

    public List<BundleType> getData() {
        return data;
    }

    public void setData(List<BundleType> data) {
        this.data = data;
    }

    /**
     * One bundle entry. Every field is public and also has a getter and setter, so a deserializer
     * can fill it either by field or by property.
     */
    public static class BundleType {
        /**
         * The only numeric field. The quantity, the ids and the validity text all stay strings and
         * are stored exactly as received.
         */
        public long amount;
        public String billerName;
        public String bundleQuantity;
        public String categoryId;
        public String paymentItemId;
        public String shortName;
        public String siteUrlName;
        public String validityExtDesc;

        public long getAmount() {
            return amount;
        }

        public String getBillerName() {
            return billerName;
        }

        public String getBundleQuantity() {
            return bundleQuantity;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getPaymentItemId() {
            return paymentItemId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSiteUrlName() {
            return siteUrlName;
        }

        public String getValidityExtDesc() {
            return validityExtDesc;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setBundleQuantity(String bundleQuantity) {
            this.bundleQuantity = bundleQuantity;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setPaymentItemId(String paymentItemId) {
            this.paymentItemId = paymentItemId;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSiteUrlName(String siteUrlName) {
            this.siteUrlName = siteUrlName;
        }

        public void setValidityExtDesc(String validityExtDesc) {
            this.validityExtDesc = validityExtDesc;
        }
    }
}
