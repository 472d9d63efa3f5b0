package com.galviza.palmpay.core.callback;

/**
 * to inject pattern lock check state
 */
public interface PatternLockCheck {
    /**
     * Returns true when the pattern lock check must run now.
     */
    boolean needToBeCheck();
}
