/*
 * Acts as the close button for SelectWithdrawAccountActivity: it records the tap through
 * AutoTrackEvents, then finishes the activity.
 */
package api.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.ui.activity.SelectWithdrawAccountActivity;

import app.autotrack.AutoTrackEvents;

public class CloseClickListener implements View.OnClickListener {

    public final SelectWithdrawAccountActivity activity;

    public CloseClickListener(SelectWithdrawAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // Tracking runs first, so the click is recorded before the activity closes.
        AutoTrackEvents.trackViewOnClick(view);
        activity.finish();
    }
}
