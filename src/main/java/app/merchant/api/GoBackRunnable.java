/*
 * Defers a goBack call with the stored string until the runnable is run; the activity must
 * implement CustomActionCallback, or run throws ClassCastException.
 */
package app.merchant.api;

import android.app.Activity;

import com.galviza.palmpay.core.callback.CustomActionCallback;

public final class GoBackRunnable implements Runnable {
    private final Activity activity;
    private final String data;

    public GoBackRunnable(Activity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        ((CustomActionCallback) this.activity).goBack(this.data);
    }
}
