/*
 * Adds the wallet holder's phone, nickname and the wallet's logo URL to the pre-order request;
 * with getters only, callers assign the public fields.
 */
package com.galviza.palmpay.send_money.bean;

/**
 * Order request for a transfer to a mobile wallet.
 */
public class SendMobileWalletReq extends PreOrderBaseReq {

    public String recipientPhone;
    public String recipientNickname;
    public String mobileWalletLogoUrl;

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRecipientNickname() {
        return recipientNickname;
    }

    public String getMobileWalletLogoUrl() {
        return mobileWalletLogoUrl;
    }
}
