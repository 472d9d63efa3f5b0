/*
 * Click listener that records the click for auto-tracking and then finishes the held withdraw-pay
 * activity. showErrorDialog uses it as its confirm action.
 */
package api.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class FinishClickListener implements View.OnClickListener {
    public final BaseWithdrawPayActivity activity;
    public FinishClickListener(BaseWithdrawPayActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        activity.finish();
    }
}
