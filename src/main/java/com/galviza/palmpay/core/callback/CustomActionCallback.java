/*
 * Declares one hook, goBack, that hands a response string back.
 */
package com.galviza.palmpay.core.callback;

public interface CustomActionCallback {

    void goBack(String response);
}
