/*
 * Declares one no-argument cleanListener method for implementing classes to provide.
 */
package com.galviza.palmpay.core.tudc;

public interface TudcBaseWrapper {

    void cleanListener();
}
