/*
 * Response of the recent-recipient queries, holding a list of RecentContact entries in data. Each
 * entry describes one recipient by phone, nickname, first and last names, head image, account id,
 * account number, bank code and name, channel and bankUrl, plus an int recipientType for which the
 * class defines three values. The two-argument RecentContact constructor builds an entry from a
 * name and number and derives firstLetter from the name. Other entries carry whatever firstLetter
 * was set on them.
 */
package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class RecentContactResp extends CommonResult {
    /**
     * Values for RecentContact.recipientType: 1 balance, 2 bank account, 4 mobile wallet; 3 has no
     * constant here.
     */
    public static final int MOBILE_WALLET_TYPE = 4;
    public static final int BANK_ACCOUNT_TYPE = 2;
    public static final int BALANCE_TYPE = 1;
    /**
     * Null until set; getData returns the field itself, so changes to the returned list change
     * this response.
     */
    public List<RecentContact> data;

    public List<RecentContact> getData() {
        return data;
    }

    public void setData(List<RecentContact> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an entry can exist without an enclosing response, as the
     * two-argument constructor shows.
     */
    public static class RecentContact {

        public String recipientFirstName;
        public String recipientLastName;


        public String getBankUrl() {
            return bankUrl;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public String getRecipientAccountId() {
            return recipientAccountId;
        }

        public String getRecipientAccountNumber() {
            return recipientAccountNumber;
        }

        public String getRecipientBankCode() {
            return recipientBankCode;
        }

        public String getRecipientBankName() {
            return recipientBankName;
        }

        public String getRecipientChannel() {
            return recipientChannel;
        }

        public String getRecipientFirstName() {
            return recipientFirstName;
        }

        public String getRecipientHeadImage() {
            return recipientHeadImage;
        }

        public String getRecipientLastName() {
            return recipientLastName;
        }

        public String getRecipientNickname() {
            return recipientNickname;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public int getRecipientType() {
            return recipientType;
        }

        public void setBankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public void setRecipientAccountId(String recipientAccountId) {
            this.recipientAccountId = recipientAccountId;
        }

        public void setRecipientAccountNumber(String recipientAccountNumber) {
            this.recipientAccountNumber = recipientAccountNumber;
        }

        public void setRecipientBankCode(String recipientBankCode) {
            this.recipientBankCode = recipientBankCode;
        }

        public void setRecipientBankName(String recipientBankName) {
            this.recipientBankName = recipientBankName;
        }

        public void setRecipientChannel(String recipientChannel) {
            this.recipientChannel = recipientChannel;
        }

        public void setRecipientFirstName(String recipientFirstName) {
            this.recipientFirstName = recipientFirstName;
        }

        public void setRecipientHeadImage(String recipientHeadImage) {
            this.recipientHeadImage = recipientHeadImage;
        }

        public void setRecipientLastName(String recipientLastName) {
            this.recipientLastName = recipientLastName;
        }

        public void setRecipientNickname(String recipientNickname) {
            this.recipientNickname = recipientNickname;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public void setRecipientType(int recipientType) {
            this.recipientType = recipientType;
        }


        public String bankUrl;

        /**
         * Filled by the two-argument constructor; the no-argument constructor leaves it null.
         */
        public String firstLetter;
        /**
         * 账号
         */
        public String recipientAccountId;
        /**
         * 银行账号
         */
        public String recipientAccountNumber;
        /**
         * 银行码
         */
        public String recipientBankCode;
        /**
         * 银行名
         */
        public String recipientBankName;

        public String recipientChannel;
        public String recipientHeadImage;

        /**
         * 昵称
         */
        public String recipientNickname;
        public String recipientPhone;
        /**
         * An int, so it reads 0 when never set, and 0 matches none of the three type constants.
         */
        public int recipientType;

        /**
         * Leaves every String field null and recipientType 0 until setters fill them.
         */
        public RecentContact() {
        }

        /**
         * Stores the name as recipientNickname and the number as recipientPhone, not
         * recipientAccountNumber. accountName must be non-empty: substring(0, 1) throws on an
         * empty string, and a null name throws NullPointerException.
         */
        public RecentContact(String accountName, String accountNumber) {
            this.recipientNickname = accountName;
            this.recipientPhone = accountNumber;
            // initial letter of the nickname, or "#" when it is not a latin letter
            firstLetter = accountName.substring(0, 1).toUpperCase();
            // For example "ada" gives "A", while "1st" or "Émile" give "#", because the pattern
            // admits only the 26 ASCII capitals.
            if (!firstLetter.matches("[A-Z]")) {
                firstLetter = "#";
            }
        }


    }
}
