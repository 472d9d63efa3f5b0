/*
 * Declares four hooks: a visibility query, close, a failure-message display, and loading.
 */
package com.galviza.palmpay.core.callback;

public interface VerifyFragmentCallback {

    boolean isShow();

    void close();

    void showFailMessage(String message);

    void loading();
}
