/*
 * Click handler for an auto-deduct history screen: each click records a tracking event for the
 * clicked view, then has the activity request page 1 of its list again.
 */
package d.h.d.q.b.autodeduct;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.autodeduct.AutoDeductHistoryActivity;

import app.autotrack.AutoTrackEvents;

public class AutoDeductHistoryClickListener implements View.OnClickListener {
    public final AutoDeductHistoryActivity activity;

    public AutoDeductHistoryClickListener(AutoDeductHistoryActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // Passing 1 restarts the list from its first page rather than loading the next one.
        AutoDeductHistoryActivity.requestPage(activity,1);
    }
}
