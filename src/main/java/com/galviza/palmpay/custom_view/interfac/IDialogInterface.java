/*
 * Declares two no-argument callbacks, sure and cancel, for implementers.
 */
package com.galviza.palmpay.custom_view.interfac;

public interface IDialogInterface {
    void sure();
    void cancel();
}
