/*
 * Request values pairing a mobile number with a wallet channel, each a public String with a plain
 * getter and setter and no validation.
 */
package com.galviza.palmpay.core.bean;

public class MobileWalletNameReq {
    public String mobile;
    public String walletChannel;

    public String getMobile() {
        return mobile;
    }

    public String getWalletChannel() {
        return walletChannel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWalletChannel(String walletChannel) {
        this.walletChannel = walletChannel;
    }
}
