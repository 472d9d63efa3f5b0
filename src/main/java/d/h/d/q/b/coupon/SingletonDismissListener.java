/*
 * Shared, stateless dismiss listener that sends the user to the home screen whenever a dialog it
 * is attached to closes.
 */
package d.h.d.q.b.coupon;

import android.content.DialogInterface;

import app.analytics.DisplayUtils;

public final class SingletonDismissListener implements DialogInterface.OnDismissListener {
    /**
     * One instance suffices because the listener holds no state.
     */
    public static final SingletonDismissListener INSTANCE = new SingletonDismissListener();

    private SingletonDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DisplayUtils.navigateToHome();
    }
}
