/*
 * Body posted by SendMoneyApiService.createRequestMoneyOrder: the amount, currency and country of
 * a money request, the receiver's phone, nickname and avatar, a remark and the isVoucher flag. It
 * is Serializable, and its fields are public alongside their accessors; amount defaults to 0 until
 * set.
 */
package com.galviza.palmpay.send_money.bean;

import java.io.Serializable;

public class RequestMoneyReq implements Serializable {
    public long amount;
    public String countryCode;
    public String currency;
    public String receiveAvatar;
    public String receiveNickname;
    public String receivePhone;
    public String remark;
    /**
     * The field is named isVoucher while its accessors are isVoucher() and setVoucher, so under
     * JavaBeans naming the property is voucher; code that reads fields directly sees isVoucher
     * instead.
     */
    public boolean isVoucher;

    public long getAmount() {
        return amount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public String getReceiveNickname() {
        return receiveNickname;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public void setReceiveNickname(String receiveNickname) {
        this.receiveNickname = receiveNickname;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVoucher(boolean voucher) {
        isVoucher = voucher;
    }
}
