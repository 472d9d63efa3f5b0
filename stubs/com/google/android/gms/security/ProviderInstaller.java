package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/**
 * Stand-in for Google Play services' security provider installer. play-services-basement serves
 * one, but it loads the provider from the Google Play services app, which these machines lack, so
 * the build drops that copy for this one. It answers from GoogleApiAvailability's status, as the
 * real one checks it: without the services it throws (repairable where the user can install or
 * update them); with them the JVM's own provider is current and there is nothing to install.
 */
public class ProviderInstaller {
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS) {
            return;
        }
        if (availability.isUserResolvableError(status)) {
            throw new GooglePlayServicesRepairableException(status, "Google Play Services not available",
                    availability.getErrorResolutionIntent(status));
        }
        throw new GooglePlayServicesNotAvailableException(status);
    }
}
