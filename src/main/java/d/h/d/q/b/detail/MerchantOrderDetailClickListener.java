/*
 * Click handler for the merchant order detail screen that logs the click, then reloads the detail
 * for the order id the activity holds.
 */
package d.h.d.q.b.detail;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.detail.MerchantOrderDetailActivity;

import app.autotrack.AutoTrackEvents;

public class MerchantOrderDetailClickListener implements View.OnClickListener {
    public final MerchantOrderDetailActivity activity;

    public MerchantOrderDetailClickListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // The id is read at click time, so a later change to the activity's orderId is picked up.
        activity.loadOrderDetail(activity.orderId);
    }
}
