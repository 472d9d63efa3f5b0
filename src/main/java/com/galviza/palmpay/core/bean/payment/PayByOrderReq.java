package com.galviza.palmpay.core.bean.payment;

import java.io.Serializable;

/**
 * Serializable request, so any new field type must be serializable as well.
 */
public class PayByOrderReq implements Serializable {

    public String orderType;
    public String orderNo;
    public String payerAccountId;
    public int reUseable;
    public int payType;
    public long amount;
    public String channel;
    public String payerBankAccountNo;
    public String payerBankCode;


    public String payerCardNo;
    public String payerCardCvv;
    public String payerCardExpiryYear;
    public String payerCardExpiryMon;

    public String currency;
    public String walletPhone;
    public String walletChannel;

    //if setting pin_transaction_authentication switch is opened, don't use 5 paytype
    //if use touch, payPinOrTouch not null and its value is Y. otherwise payPinOrTouch is pin
    //if use pin ,payPinOrTouch not null and check touch pay ,pleace see reference parameter:payPinOrTouchFlag
    public String payPinOrTouchFlag;//Y: payPinOrTouch is accessToken when use touch;others payPinOrTouch is pin
    /**
     * Holds either a PIN or an access token. payPinOrTouchFlag decides which one, so the two
     * fields must be set together.
     */
    public String payPinOrTouch;

    public String posTradeResult;//if channelcode=PPU,pay peterminal is success thies value is succ,if this value is noll or others ,pay peterminal is failed
}
