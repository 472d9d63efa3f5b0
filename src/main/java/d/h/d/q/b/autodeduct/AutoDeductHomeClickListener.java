/*
 * Click handler for an auto-deduct home screen that logs the click for tracking and then has the
 * activity reload its lists.
 */
package d.h.d.q.b.autodeduct;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.autodeduct.AutoDeductHomeActivity;

import app.autotrack.AutoTrackEvents;

public class AutoDeductHomeClickListener implements View.OnClickListener {
    public final AutoDeductHomeActivity activity;

    public AutoDeductHomeClickListener(AutoDeductHomeActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        // Tracking runs before the reload, so the click is recorded even if reloading throws.
        AutoTrackEvents.trackViewOnClick(view);
        AutoDeductHomeActivity.reloadLists(activity);
    }
}
