package app.p2p.order.callbacks;

import android.view.View;

import com.galviza.palmpay.raldarel.ui.activity.SupporterBvnVerifyActivity;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

/**
 * Cancel of the BVN hint: the user goes back to typing the BVN.
 */
public class BvnVerifyClickListener implements View.OnClickListener {
    public final SupporterBvnVerifyActivity activity;

    public BvnVerifyClickListener(SupporterBvnVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
    }
}
