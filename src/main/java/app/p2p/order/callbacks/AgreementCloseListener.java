/*
 * Click handler that records the tapped view through the auto-tracking helper and then finishes
 * the agreement activity it was built with. It changes nothing else on the screen.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterAgreementActivity;

import app.autotrack.AutoTrackEvents;

public class AgreementCloseListener implements View.OnClickListener {

    public final SupporterAgreementActivity activity;

    public AgreementCloseListener(SupporterAgreementActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        activity.finish();
    }
}
