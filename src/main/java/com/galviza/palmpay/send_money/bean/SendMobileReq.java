/*
 * Extends the pre-order request with a phone-number transfer: the recipient's phone, nickname,
 * first and last names and avatar, whether the recipient is a member, and the sender's phone and
 * name. The first and last names and the sender fields have setters only.
 */
package com.galviza.palmpay.send_money.bean;

/**
 * Order request for a transfer to a phone number. member tells whether the number belongs to a
 * registered member; a non-member receives the money as a voucher.
 */
public class SendMobileReq extends PreOrderBaseReq {

    public String recipientPhone;
    public String recipientNickname;
    public String recipientFirstName;
    public String recipientLastName;
    public String recipientAvatar;
    /**
     * Java's default is false, so a request on which setMember(true) is never called is sent as a
     * non-member transfer.
     */
    public boolean member;
    /**
     * The sender details are write-only through accessors; no getter reads them back.
     */
    public String senderPhone;
    public String senderName;

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientNickname() {
        return recipientNickname;
    }

    public void setRecipientNickname(String recipientNickname) {
        this.recipientNickname = recipientNickname;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public void setRecipientLastName(String recipientLastName) {
        this.recipientLastName = recipientLastName;
    }

    public String getRecipientAvatar() {
        return recipientAvatar;
    }

    public void setRecipientAvatar(String recipientAvatar) {
        this.recipientAvatar = recipientAvatar;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
