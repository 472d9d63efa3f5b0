/*
 * Payment authentication contract: two auth-mode int constants, success or failure reporting,
 * order and amount getters, and PIN or fingerprint navigation.
 */
package com.galviza.palmpay.core.callback;

public interface PaymentAuthCallback {

    int AUTH_MODE_TOUCH_OR_PIN = 0;

    int AUTH_MODE_PIN_ONLY = 1;

    void verifyComplete(String memberId, String token);

    void verifyFail();

    String getAmountString();

    String getOrderId();

    void gotoPin();

    void gotoFinger();

    void close();


}
