/*
 * Carries a response that lists a member's linked bank accounts. The inherited CommonResult part
 * holds the shared result fields, and data holds one LinkBankAccount per account. Every field is
 * public and also has a plain getter and setter, so callers and serializers can reach the values
 * either way. No method here validates or transforms a value, and nothing is initialized, so data
 * is null rather than empty until something sets it.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class LinkBankAccountResp extends CommonResult{

    /**
     * Null until set, so readers must handle both a null list and an empty one.
     */
    public List<LinkBankAccount> data;

    public List<LinkBankAccount> getData() {
        return data;
    }

    public void setData(List<LinkBankAccount> data) {
        this.data = data;
    }

    /**
     * One linked bank account as plain values. Every field except payeeAccountType is a String,
     * and the two times are kept as strings, not parsed.
     */
    public static class LinkBankAccount {
        public String bankCode;
        public String bankName;
        public String bankAccountNo;
        public String phone;
        public String userName;
        /**
         * A primitive int, so it reads 0 when never set, whereas the String fields read null.
         */
        public int payeeAccountType;
        public String remark;
        public String memberId;
        public String createTime;
        public String updateTime;
        public String bankUrl;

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

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getPayeeAccountType() {
            return payeeAccountType;
        }

        public void setPayeeAccountType(int payeeAccountType) {
            this.payeeAccountType = payeeAccountType;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public void setBankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
        }
    }
}
