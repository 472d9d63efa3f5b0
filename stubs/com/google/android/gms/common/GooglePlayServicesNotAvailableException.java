package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception, which is not served here: thrown by the
 * stand-ins when a call needs the services.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
