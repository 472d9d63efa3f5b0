package com.galviza.palmpay.core.bean.message;

/**
 * EventBus message from the third-party merchant payment result page to the merchant web page: it
 * carries the payment result as the raw JSON the result page received.
 */
public class TPMerchantPaymentMsg {

    private final String resultMsg;

    public TPMerchantPaymentMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
