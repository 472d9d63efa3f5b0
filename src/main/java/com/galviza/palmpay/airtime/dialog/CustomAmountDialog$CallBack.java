/*
 * Single-method listener that is handed an amount string through onNextStepClick.
 */
package com.galviza.palmpay.airtime.dialog;

public interface CustomAmountDialog$CallBack {
    void onNextStepClick(String amount);
}
