/*
 * Carries a response listing a member's linked bank cards. The inherited CommonResult part holds
 * the shared result fields, and data holds one LinkBankCard per card. The class constants name the
 * numbers 1 and 0 for the two int flag fields of a card, defaultCard and reUseable. Every card
 * field is public and also has a plain getter and setter, and none of them validates or converts a
 * value.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class LinkBankCardResp extends CommonResult {

    /**
     * Named values for LinkBankCard.defaultCard. A card whose field was never set reads 0, which
     * equals UNDEFAULT_CARD.
     */
    public static final int DEFAULT_CARD = 1;
    public static final int UNDEFAULT_CARD = 0;
    /**
     * Named values for LinkBankCard.reUseable. Likewise, an unset field reads 0, which matches
     * UNREUSEABLE_FLAG.
     */
    public static final int REUSEABLE_FLAG = 1;
    public static final int UNREUSEABLE_FLAG = 0;

    /**
     * Null until set, not an empty list.
     */
    public List<LinkBankCard> data;

    public List<LinkBankCard> getData() {
        return data;
    }

    public void setData(List<LinkBankCard> data) {
        this.data = data;
    }

    /**
     * One linked card as plain values. Expiry year and month are separate strings, so any date
     * check must parse and combine them itself.
     */
    public static class LinkBankCard {
        public String accountId;
        public String cardNo;
        public String cardType;
        public String token;
        public String bankCode;
        public String bankName;
        public String expiryYear;
        public String expiryMonth;
        public String cvv;
        public String currency;
        public String countryCode;
        /**
         * Holds any int given to the setter; only 1 and 0 have names in the constants above.
         */
        public int reUseable;
        public String createTime;
        public String remark;
        public String memberId;
        /**
         * The setter accepts any int, and nothing in this class keeps only one card in the list
         * marked with DEFAULT_CARD.
         */
        public int defaultCard;
        public String bankUrl;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getExpiryYear() {
            return expiryYear;
        }

        public void setExpiryYear(String expiryYear) {
            this.expiryYear = expiryYear;
        }

        public String getExpiryMonth() {
            return expiryMonth;
        }

        public void setExpiryMonth(String expiryMonth) {
            this.expiryMonth = expiryMonth;
        }

        public String getCvv() {
            return cvv;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getReUseable() {
            return reUseable;
        }

        public void setReUseable(int reUseable) {
            this.reUseable = reUseable;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public int getDefaultCard() {
            return defaultCard;
        }

        public void setDefaultCard(int defaultCard) {
            this.defaultCard = defaultCard;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public void setBankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
        }
    }
}
