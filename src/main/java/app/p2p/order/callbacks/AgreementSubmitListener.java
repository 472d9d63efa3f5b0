/*
 * Click handler for the agreement screen's submit action. It records the tap through the
 * auto-tracking helper, then passes the activity to the static startAgreementRequest; this
 * listener itself does not finish the screen.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.SupporterAgreementActivity;

import app.autotrack.AutoTrackEvents;

public class AgreementSubmitListener implements View.OnClickListener {

    public final SupporterAgreementActivity activity;

    public AgreementSubmitListener(SupporterAgreementActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        SupporterAgreementActivity.startAgreementRequest(activity);
    }
}
