/*
 * Click handler with the same effect as the close listener. It records the tap through the
 * auto-tracking helper, then finishes the agreement activity without submitting anything.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterAgreementActivity;

import app.autotrack.AutoTrackEvents;

public class AgreementDismissListener implements View.OnClickListener {

    public final SupporterAgreementActivity activity;

    public AgreementDismissListener(SupporterAgreementActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        activity.finish();
    }
}
