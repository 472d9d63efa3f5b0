package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception, which is not served here; the stand-ins never
 * throw it (the services are missing, not repairable).
 */
public class GooglePlayServicesRepairableException extends Exception {
}
