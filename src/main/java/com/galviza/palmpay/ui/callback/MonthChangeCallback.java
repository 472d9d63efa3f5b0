/*
 * Receives the newly selected year and month when the month changes.
 */
package com.galviza.palmpay.ui.callback;

public interface MonthChangeCallback {
    void monthChanged(int currYear, int currMonth);
}
