package me.jessyan.autosize.internal;

/**
 * Stand-in for AutoSize's CancelAdapt, which is not served here: the marker an activity carries to
 * keep the system density instead of AutoSize's screen adaptation.
 */
public interface CancelAdapt {
}
