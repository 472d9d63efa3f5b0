package com.galviza.palmpay.core.callback;

/**
 * Each goto method moves the payment flow to one verification step; the implementer chooses how
 * that step is shown.
 */
public interface PayVerificationCallback {
    /**
     * 用户查询非确定结果
     * @param orderNo
     */
    void queryPayResult(String memberId, String orderNo);

    /**
     * 用户查询确定结果
     * @param orderNo
     */
    void queryDefinitePayResult(String memberId, String orderNo);

    void showAlertDialog(CharSequence message);

    void gotoWaitingQueryTransactionResult(int interval);

    void gotoCheckBankAccountOTP();

    void gotoAddCardWebPage(String json);

    void gotoCheckPin();

    void gotoCheckBirthday();

    void gotoCheckCVV();

    void gotoCheckMobile();

    /**
     * Receives the verified value together with the verify method it applies to.
     */
    void verifyPayMethod(String verifyCode, int verifyMethod);

    void gotoCheckOTC();

    void gotoCheckPalmPayOTP();

    void gotoCheckPalmPayPIN();

    void gotoCheckVoucherCode();

    void payLoading();

}
