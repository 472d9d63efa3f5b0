/*
 * Click handler that records the click with the auto-tracking helper and then closes the
 * SupporterHomePage it was built with.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;

import app.autotrack.AutoTrackEvents;

public class FinishPageClickListener implements View.OnClickListener {
    public final SupporterHomePage activity;

    public FinishPageClickListener(SupporterHomePage activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // Tracking runs before finish(), so the click is recorded even though the page is closing.
        AutoTrackEvents.trackViewOnClick(view);
        activity.finish();
    }
}
