package com.daimajia.swipe.util;

/** Stand-in for the daimajia SwipeLayout library's Attributes, which is not served here. */
public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
