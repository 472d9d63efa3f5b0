/*
 * Declares one no-argument callback, onConfirm, for implementers to supply.
 */
package com.galviza.palmpay.core.dialog;

public interface ConfirmBankCardUserDialog$CallBack {
    void onConfirm();
}
