/*
 * Response for an account-information query: CommonResult plus a data payload that groups a
 * balance account, a list of linked accounts, a loyalty account and a memberId. The nested static
 * classes form a plain tree of public fields. Most of them also have getters and setters, so a
 * JSON mapper or a caller can fill them either by field or by accessor. No method computes or
 * validates anything. Any level of the tree may be null when the response leaves it out, so
 * callers reading nested values should check each level first.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class QueryAccountInfoRsp extends CommonResult {

    /**
     * Stays null until deserialization or setData fills it, so getData can return null.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be built on its own, without an enclosing QueryAccountInfoRsp
     * instance.
     */
    public static class DataBean {

        public BalanceAccInfoBean balanceAccInfo;
        /**
         * Nothing here initializes this list, so it is null rather than empty when absent; iterate
         * only after a null check.
         */
        public List<LinkedAccInfoBean> linkedAccountInfo;
        public LoyaltyAccInfoBean loyaltyAccInfo;
        public String memberId;

        public BalanceAccInfoBean getBalanceAccInfo() {
            return balanceAccInfo;
        }

        public List<LinkedAccInfoBean> getLinkedAccountInfo() {
            return linkedAccountInfo;
        }

        public LoyaltyAccInfoBean getLoyaltyAccInfo() {
            return loyaltyAccInfo;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setBalanceAccInfo(BalanceAccInfoBean balanceAccInfo) {
            this.balanceAccInfo = balanceAccInfo;
        }

        public void setLinkedAccountInfo(List<LinkedAccInfoBean> linkedAccountInfo) {
            this.linkedAccountInfo = linkedAccountInfo;
        }

        public void setLoyaltyAccInfo(LoyaltyAccInfoBean loyaltyAccInfo) {
            this.loyaltyAccInfo = loyaltyAccInfo;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        /**
         * Balances are held as long values beside a separate currency string, and the code applies
         * no unit or scaling, so any conversion for display is up to the caller. Primitive fields
         * left out of a response read as 0, which cannot be told apart from a real zero.
         */
        public static class BalanceAccInfoBean {

            public String accountId;
            /**
             * An int status code whose meaning is defined outside this class; it is 0 when not
             * supplied.
             */
            public int accountStatus;
            public long availableBalance;
            public String currency;
            public String partnerAccNo;
            public String partnerBankCode;
            public long reservedBalance;
            public long unclearedBalance;

            public String getAccountId() {
                return accountId;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public long getAvailableBalance() {
                return availableBalance;
            }

            public String getCurrency() {
                return currency;
            }

            public String getPartnerAccNo() {
                return partnerAccNo;
            }

            public String getPartnerBankCode() {
                return partnerBankCode;
            }

            public long getReservedBalance() {
                return reservedBalance;
            }

            public long getUnclearedBalance() {
                return unclearedBalance;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setAvailableBalance(long availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setPartnerAccNo(String partnerAccNo) {
                this.partnerAccNo = partnerAccNo;
            }

            public void setPartnerBankCode(String partnerBankCode) {
                this.partnerBankCode = partnerBankCode;
            }

            public void setReservedBalance(long reservedBalance) {
                this.reservedBalance = reservedBalance;
            }

            public void setUnclearedBalance(long unclearedBalance) {
                this.unclearedBalance = unclearedBalance;
            }
        }

        /**
         * Unlike its sibling classes, this one has no getters or setters, so readers and writers
         * use the public fields directly.
         */
        public static class LinkedAccInfoBean {

            public String accountId;
            public String cardNo;
            public String cardType;
            public String countryCode;
            public String currency;
            public String cvv;
            public String expiryMonth;
            public String expiryYear;
            public String memberId;
            /**
             * pageNum and pageSize sit on each linked-account entry, not on the list, and are
             * carried exactly as received.
             */
            public int pageNum;
            public int pageSize;
            public String remark;
            public String token;
        }

        /**
         * Loyalty amounts are int, unlike the long balances above, so they are bounded by
         * Integer.MAX_VALUE (2147483647).
         */
        public static class LoyaltyAccInfoBean {

            public String accountId;
            public int accountStatus;
            public int balance;
            public int freezeAmount;

            public String getAccountId() {
                return accountId;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public int getBalance() {
                return balance;
            }

            public int getFreezeAmount() {
                return freezeAmount;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public void setFreezeAmount(int freezeAmount) {
                this.freezeAmount = freezeAmount;
            }
        }
    }
}
