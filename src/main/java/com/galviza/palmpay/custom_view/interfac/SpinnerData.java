package com.galviza.palmpay.custom_view.interfac;

/**
 * An entry a spinner can list: getName is the text shown for it.
 */
public interface SpinnerData {
    String getName();
}
