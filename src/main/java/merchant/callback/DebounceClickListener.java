/*
 * A shared click listener that reports each click to auto-tracking, then navigates home; it keeps
 * no per-click state.
 */
package merchant.callback;

import android.view.View;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;

public final class DebounceClickListener implements View.OnClickListener {
    /**
     * This is the confirm action of the error dialog in MerchantVerifyBankObserver.
     */
    public static final DebounceClickListener instance = new DebounceClickListener();

    private DebounceClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        DisplayUtils.navigateToHome();
    }
}
