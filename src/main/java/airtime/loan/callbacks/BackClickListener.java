/*
 * Click handler that records the tap through the auto-tracking helper and then finishes the
 * airtime loan confirm-and-pay activity, closing that screen.
 */
package airtime.loan.callbacks;

import android.view.View;

import app.autotrack.AutoTrackEvents;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeLoanOrderActivity;

public class BackClickListener implements View.OnClickListener {

    public final ConfirmAndPayAirtimeLoanOrderActivity activity;
    public BackClickListener(ConfirmAndPayAirtimeLoanOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        activity.finish();
    }
}
