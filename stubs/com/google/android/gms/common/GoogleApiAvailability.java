package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check (play-services-base, served, but it asks
 * the Google Play services app, which these machines lack). The services' status on this host is
 * kept here: SUCCESS while the stand-ins of the maps and the fused location serve; a test sets
 * another ConnectionResult code for a device without them. ProviderInstaller and
 * AdvertisingIdClient answer from the same status. The rest (error strings, resolvable errors) is
 * the served GoogleApiAvailabilityLight's.
 */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** The Google Play services' ConnectionResult code on this host. */
    public static int status = ConnectionResult.SUCCESS;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return status;
    }
}
