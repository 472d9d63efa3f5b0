/*
 * Declares two callbacks: choosing a pay method, and fingerprint verification succeeding.
 */
package com.galviza.palmpay.core.dialog;

public interface FingerPrintDialog$CallBack {
    /**
     * 点击选择支付方式
     */
    void onClickChoosePayMethod();

    /**
     * 指纹验证成功
     */
    void onVerificationSuccess();
}
