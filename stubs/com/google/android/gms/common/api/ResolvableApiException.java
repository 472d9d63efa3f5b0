package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stand-in for a Google Play services failure the user can resolve, which is not served here.
 * There is no resolution screen to start.
 */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(int statusCode) {
        super(statusCode);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution here");
    }
}
