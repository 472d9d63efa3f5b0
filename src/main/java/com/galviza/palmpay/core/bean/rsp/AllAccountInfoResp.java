/*
 * Response holding all of a user's accounts in one AccountInfo. That object has four
 * BalanceAccountInfo slots (window, merchant, unsettled and promoter) and two LoyaltyAccountInfo
 * slots. The outer class adds only the data field to CommonResult, and each getter or setter at
 * any level reads or writes one field with no checks or copying. Any slot may be null when not
 * filled, so callers must test each one before use. Balance amounts are long in BalanceAccountInfo
 * but int in LoyaltyAccountInfo.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class AllAccountInfoResp extends CommonResult {
    /**
     * Null until set. getData returns this same reference, so changes made through it show in this
     * response.
     */
    public AccountInfo data;

    public AccountInfo getData() {
        return data;
    }

    public void setData(AccountInfo data) {
        this.data = data;
    }

    /**
     * A static nested holder, so AccountInfo, LoyaltyAccountInfo and BalanceAccountInfo can each
     * be built on their own.
     */
    public static class AccountInfo{
        public BalanceAccountInfo balanceAccInfo; // 窗口账户信息
        public BalanceAccountInfo balanceAccInfoMerchant; // 商户账户信息
        public BalanceAccountInfo unsettledAccount; // 未清账户信息
        public LoyaltyAccountInfo loyaltyAccInfo; // 忠诚度账户信息
        /**
         * Both loyalty slots carry the same description, and only the Promoter suffix on the name
         * tells them apart.
         */
        public LoyaltyAccountInfo loyaltyAccInfoPromoter; // 忠诚度账户信息
        /**
         * Declared last, while its getter and setter sit between the merchant and loyalty ones,
         * because the accessors are ordered by name, not by field.
         */
        public BalanceAccountInfo balanceAccInfoPromoter; // 推广员账户信息

        /**
         * The getters and setters for the six slots each return or replace one reference; a setter
         * called with null clears that slot.
         */
        public BalanceAccountInfo getBalanceAccInfo() {
            return balanceAccInfo;
        }

        public BalanceAccountInfo getBalanceAccInfoMerchant() {
            return balanceAccInfoMerchant;
        }

        public BalanceAccountInfo getBalanceAccInfoPromoter() {
            return balanceAccInfoPromoter;
        }

        public LoyaltyAccountInfo getLoyaltyAccInfo() {
            return loyaltyAccInfo;
        }

        public LoyaltyAccountInfo getLoyaltyAccInfoPromoter() {
            return loyaltyAccInfoPromoter;
        }

        public BalanceAccountInfo getUnsettledAccount() {
            return unsettledAccount;
        }

        public void setBalanceAccInfo(BalanceAccountInfo balanceAccInfo) {
            this.balanceAccInfo = balanceAccInfo;
        }

        public void setBalanceAccInfoMerchant(BalanceAccountInfo balanceAccInfoMerchant) {
            this.balanceAccInfoMerchant = balanceAccInfoMerchant;
        }

        public void setBalanceAccInfoPromoter(BalanceAccountInfo balanceAccInfoPromoter) {
            this.balanceAccInfoPromoter = balanceAccInfoPromoter;
        }

        public void setLoyaltyAccInfo(LoyaltyAccountInfo loyaltyAccInfo) {
            this.loyaltyAccInfo = loyaltyAccInfo;
        }

        public void setLoyaltyAccInfoPromoter(LoyaltyAccountInfo loyaltyAccInfoPromoter) {
            this.loyaltyAccInfoPromoter = loyaltyAccInfoPromoter;
        }

        public void setUnsettledAccount(BalanceAccountInfo unsettledAccount) {
            this.unsettledAccount = unsettledAccount;
        }

        /**
         * Loyalty account snapshot with int amounts, so each amount can hold at most
         * Integer.MAX_VALUE, which is 2,147,483,647 minor units.
         */
        public static class LoyaltyAccountInfo{
            public String accountId;    //忠诚度账户id
            /**
             * Stored next to freezeAmount, and this class derives nothing from the two, such as an
             * available figure.
             */
            public int balance;         //忠诚度账户余额（单位：分，下同）
            public int freezeAmount;    //忠诚度账户冻结金额（单位：分，下同）
            public int accountStatus;   //忠诚度账户状态
            /**
             * Held as a long, the same type BalanceAccountInfo uses for its createTime.
             */
            public long createTime;     //创建时间

            /**
             * Each accessor reads or writes one field. setBalance takes an int, so a caller with a
             * long amount must narrow it first.
             */
            public String getAccountId() {
                return accountId;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            public int getBalance() {
                return balance;
            }

            public long getCreateTime() {
                return createTime;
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

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFreezeAmount(int freezeAmount) {
                this.freezeAmount = freezeAmount;
            }
        }

        /**
         * Balance account snapshot: ids, status, currency, four long balances in separate fields
         * and clearing-partner details. Using long lets an amount go past the int limit of the
         * loyalty account; for example, 3,000,000,000 fits here but not in
         * LoyaltyAccountInfo.balance.
         */
        public static class BalanceAccountInfo{
            /**
             * 账户id
             */
            public String accountId;
            /**
             * 账户编号，账户全局唯一编号（liquidation_account_code 中的pkey）
             */
            public String accountNo;
            /**
             * 账户状态
             */
            public int accountStatus;
            /**
             * 币种
             */
            public String currency;
            /**
             * 可用余额
             */
            public long availableBalance;
            /**
             * 账户未清余额
             */
            public long unclearedBalance;
            /**
             * 冻结余额
             */
            public long frozenBalance;
            /**
             * 账户保留余额
             */
            public long reservedBalance;
            /**
             * 创建时间，格式推荐yyyyMMddHHmmss
             */
            public long createTime;
            /**
             * 清算机构ID
             */
            public String partnerBankCode;
            /**
             * 清算机构账户号
             */
            public String partnerAccNo;

            /**
             * Each getter returns its field as stored, and none of them sums or checks the four
             * balances.
             */
            public String getAccountId() {
                return accountId;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public int getAccountStatus() {
                return accountStatus;
            }

            /**
             * The available balance is kept apart from the uncleared, frozen and reserved
             * balances, and this class never adds or subtracts them.
             */
            public long getAvailableBalance() {
                return availableBalance;
            }

            /**
             * Returned as stored; the yyyyMMddHHmmss layout named on the field is not checked or
             * converted here.
             */
            public long getCreateTime() {
                return createTime;
            }

            public String getCurrency() {
                return currency;
            }

            public long getFrozenBalance() {
                return frozenBalance;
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

            /**
             * Each setter overwrites one field and accepts any value, including negative amounts
             * or null strings.
             */
            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public void setAccountStatus(int accountStatus) {
                this.accountStatus = accountStatus;
            }

            /**
             * Replaces only the available balance. The uncleared, frozen and reserved balances
             * keep their values, so keeping them consistent is up to the caller.
             */
            public void setAvailableBalance(long availableBalance) {
                this.availableBalance = availableBalance;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setFrozenBalance(long frozenBalance) {
                this.frozenBalance = frozenBalance;
            }

            /**
             * The partner account number and bank code are set separately, so one can change
             * without the other.
             */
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
    }
}
