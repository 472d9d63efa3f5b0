package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * Stand-in for Google Play services' advertising id client, which is not served here: the
 * services are missing, so no id can be had and it throws as the real one does without them.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
