/*
 * Wraps FingerprintManagerCompat so a caller can check whether fingerprint login is usable and run
 * one authentication at a time, receiving only success, failure or error without any details.
 * startListening stores the caller's callback and a fresh CancellationSignal, then hands this
 * object to authenticate. The framework's results land in the overridden methods, which forward to
 * the stored callback while it is non-null. stopListening cancels the signal and clears the
 * callback, so results arriving after it are dropped.
 */
package com.galviza.palmpay.security.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Passes itself as the callback argument of fingerprintManager.authenticate; one listening session at a time
 * is tracked through callback and cancellationSignal.
 */
public class FingerPrintHelper extends FingerprintManagerCompat.AuthenticationCallback {
    public final Context context;
    public final FingerprintManagerCompat fingerprintManager;
    /**
     * Set by startListening and cleared by stopListening; each forwarding method checks it for
     * null before calling it.
     */
    public FingerPrintHelper.AuthenticationCallback callback;
    public CancellationSignal cancellationSignal;

    public FingerPrintHelper(Context context) {
        this.context = context;
        this.fingerprintManager = FingerprintManagerCompat.from(context);
    }

    public void startListening(FingerPrintHelper.AuthenticationCallback callback) {
        this.callback = callback;
        this.cancellationSignal = new CancellationSignal();

        try {
            // Passing this registers the overrides below as the receiver of every result for the
            // session.
            fingerprintManager.authenticate(null,
                    0, cancellationSignal, this, null);
        } catch (Exception e) {
            Log.e("FingerPrintHelper","startListen: ", e);
            // Any exception from authenticate ends the session at once by cancelling the new
            // signal and clearing the callback, so the caller hears nothing in that case.
            stopListening();
        }
    }

    public void stopListening() {
        try {
            // Null when no session is open, so a second stopListening only clears the callback.
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        } catch (Exception e) {
            // Clearing the field even when cancel throws keeps a later stopListening from
            // cancelling the same signal again.
            cancellationSignal = null;
            Log.e("FingerPrintHelper","stopsListen: ", e);
        }

        // Outside the try so the callback is dropped whether or not cancel succeeded.
        callback = null;
    }

    public boolean isFingerprintAvailable() {
        // Returns false before asking fingerprintManager anything when this result is not
        // PERMISSION_GRANTED; otherwise isHardwareDetected() and hasEnrolledFingerprints() must both be true.
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    // The framework's results are passed on to the session's callback.
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (callback != null) {
            callback.onAuthenticationError();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (callback != null) {
            callback.onAuthenticationSucceeded();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }

    /**
     * Caller-side listener; the framework's error id, message and AuthenticationResult are not
     * passed through.
     */
    public interface AuthenticationCallback {

        void onAuthenticationError();

        void onAuthenticationSucceeded();

        void onAuthenticationFailed();
    }
}
