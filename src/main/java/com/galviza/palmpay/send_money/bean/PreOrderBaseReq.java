/*
 * Serializable holder for an order's amount breakdown: the base amount, deductions in money and
 * points, the payer, payee and platform fees and VAT, the amount to pay, plus country, currency
 * and a remark. Nothing here computes or checks one value from another; each number is stored
 * exactly as set. Every field is public, so callers and serializers can skip the accessors.
 */
package com.galviza.palmpay.send_money.bean;

import java.io.Serializable;

/**
 * Every field is a long or a String, so an instance can be written whole with Java serialization.
 */
public class PreOrderBaseReq implements Serializable {

    /**
     * The money fields are long and default to 0, so a fee that was never set reads as zero rather
     * than as missing.
     */
    public long amount;

    public long deductAmount;

    /**
     * deductPoint, availablePoint and redeemPoint hold point counts beside the money fields; no
     * conversion between points and money is done here.
     */
    public long deductPoint;

    public long availablePoint;

    public long payAmount;

    public long vat;

    public String countryCode;

    public String currency;

    public long payeeFee;

    public long payeeAmount;

    public long payeeVat;

    public long platformFee;

    public long payFee;

    public long redeemPoint;


    public long platformVat;

    public long getAmount() {
        return amount;
    }

    public long getAvailablePoint() {
        return availablePoint;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDeductAmount() {
        return deductAmount;
    }

    public long getDeductPoint() {
        return deductPoint;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public long getPayFee() {
        return payFee;
    }

    public long getPayeeAmount() {
        return payeeAmount;
    }

    public long getPayeeFee() {
        return payeeFee;
    }

    public long getPayeeVat() {
        return payeeVat;
    }

    public long getPlatformFee() {
        return platformFee;
    }

    public long getPlatformVat() {
        return platformVat;
    }

    public long getRedeemPoint() {
        return redeemPoint;
    }

    public String getRemark() {
        return remark;
    }

    public long getVat() {
        return vat;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvailablePoint(long availablePoint) {
        this.availablePoint = availablePoint;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeductAmount(long deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setDeductPoint(long deductPoint) {
        this.deductPoint = deductPoint;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayFee(long payFee) {
        this.payFee = payFee;
    }

    public void setPayeeAmount(long payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setPayeeFee(long payeeFee) {
        this.payeeFee = payeeFee;
    }

    public void setPayeeVat(long payeeVat) {
        this.payeeVat = payeeVat;
    }

    public void setPlatformFee(long platformFee) {
        this.platformFee = platformFee;
    }

    public void setPlatformVat(long platformVat) {
        this.platformVat = platformVat;
    }

    public void setRedeemPoint(long redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    /**
     * Declared after the accessors but an ordinary field like the rest; getRemark and setRemark
     * read and write it, and it stays null until set.
     */
    public String remark;


}
