package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' status codes, which are not served here.
 */
public class CommonStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
}
