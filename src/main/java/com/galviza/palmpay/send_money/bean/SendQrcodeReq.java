package com.galviza.palmpay.send_money.bean;

/**
 * Order request for a transfer to the member behind a scanned receive code.
 */
public class SendQrcodeReq extends PreOrderBaseReq {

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
