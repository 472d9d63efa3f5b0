/*
 * Extends the pre-order request with a mobile-money transfer's destination account, operator code,
 * name and logo, the recipient's three name parts, and the sender's phone and name. SendMMOReq
 * shares only the base class with SendBankReq. A field added to one is therefore not present in
 * the other unless it is added there too. Its accessors follow the same uneven pattern: the middle
 * and last names have no setters, and the sender fields have no getters.
 */
package com.galviza.palmpay.send_money.bean;

/**
 * Order request for a transfer to an account at a mobile-money operator (a bank entry whose mmo
 * flag is 1). It carries the same fields as the bank request.
 */
public class SendMMOReq extends PreOrderBaseReq {

    public String recipientAccountNumber;
    public String recipientBankCode;
    public String recipientBankName;
    public String recipientBankLogo;
    /**
     * First, middle and last names are separate fields; the first name has both accessors, while
     * the other two parts have only getters.
     */
    public String recipientFirstName;
    public String recipientMiddleName;
    public String recipientLastName;
    /**
     * The sender's phone and name can only be set through accessors; nothing here returns them.
     */
    public String senderPhone;
    public String senderName;

    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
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

    public String getRecipientBankLogo() {
        return recipientBankLogo;
    }

    public void setRecipientBankLogo(String recipientBankLogo) {
        this.recipientBankLogo = recipientBankLogo;
    }

    public String getRecipientFirstName() {
        return recipientFirstName;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public String getRecipientMiddleName() {
        return recipientMiddleName;
    }

    public String getRecipientLastName() {
        return recipientLastName;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
