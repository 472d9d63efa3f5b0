package com.galviza.palmpay.security.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.os.CancellationSignal;

import b.h.f.a_2;
import b.h.h.a.b_2;

/**
 * Passes itself as the callback argument of fingerprintManager.a; one listening session at a time
 * is tracked through callback and cancellationSignal.
 */
public class FingerPrintHelper extends b_2.a_2 {
    public final Context context;
    public final b_2 fingerprintManager;
    public FingerPrintHelper.AuthenticationCallback callback;
    public CancellationSignal cancellationSignal;

    public FingerPrintHelper(Context context) {
        this.context = context;
        this.fingerprintManager = new b_2(context);
    }

    public void startListening(FingerPrintHelper.AuthenticationCallback callback) {
        this.callback = callback;
        // A new signal for each session; stopListening cancels it and drops it.
        this.cancellationSignal = new CancellationSignal();

        try {
            fingerprintManager.a(null,
                    0, cancellationSignal, this, null);
        } catch (Exception e) {
            Log.e("FingerPrintHelper","startListen: ", e);
            // On failure, the signal and callback are cleared so no half-started session stays
            // referenced.
            stopListening();
        }
    }

    public void stopListening() {
        try {
            if (cancellationSignal != null) {
                cancellationSignal.a();
                cancellationSignal = null;
            }
        } catch (Exception e) {
            // Cleared even when cancelling throws, so a later stopListening never cancels the same
            // signal again.
            cancellationSignal = null;
            Log.e("FingerPrintHelper","stopsListen: ", e);
        }

        callback = null;
    }

    public boolean isFingerprintAvailable() {
        // Returns false before asking fingerprintManager anything when this result is not
        // PERMISSION_GRANTED; otherwise b() and a() must both be true.
        int permission = a_2.a(context,
                Manifest.permission.USE_FINGERPRINT);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return fingerprintManager != null && fingerprintManager.b()
                && fingerprintManager.a();
    }

    public interface AuthenticationCallback {

        void onAuthenticationError();

        void onAuthenticationSucceeded();

        void onAuthenticationFailed();
    }
}
