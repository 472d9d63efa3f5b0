/*
 * Click handler on the POS order detail screen that logs the click and then starts the activity's
 * authentication step.
 */
package d.h.d.q.b.detail;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;

import app.autotrack.AutoTrackEvents;

public class PosOrderDetailClickListener implements View.OnClickListener {
    public final PosOrderDetailActivity activity;

    public PosOrderDetailClickListener(PosOrderDetailActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        // Tracking runs first, so the click is recorded before the authentication flow takes over.
        AutoTrackEvents.trackViewOnClick(view);
        PosOrderDetailActivity.startAuthentication(activity);
    }
}
