/*
 * Adds the payee's phone, nickname and avatar to the pre-order request; only getters exist, so
 * callers fill the public fields directly.
 */
package com.galviza.palmpay.send_money.bean;

/**
 * Order request that pays a money request.
 */
public class RequestPayReq extends PreOrderBaseReq {

    public String recipientPhone;
    public String recipientNickname;
    public String recipientAvatar;

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRecipientNickname() {
        return recipientNickname;
    }

    public String getRecipientAvatar() {
        return recipientAvatar;
    }
}
