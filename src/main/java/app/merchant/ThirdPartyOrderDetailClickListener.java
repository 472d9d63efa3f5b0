/*
 * Click handler that records the click for tracking and then asks
 * ThirdPartyMerchantOrderDetailActivity to query details for its orderId.
 */
package app.merchant;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantOrderDetailActivity;

import app.autotrack.AutoTrackEvents;

public class ThirdPartyOrderDetailClickListener implements View.OnClickListener {

    public final ThirdPartyMerchantOrderDetailActivity activity;

    public ThirdPartyOrderDetailClickListener(ThirdPartyMerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // orderId is read when the click happens, not at construction, so the current value of the
        // activity's field is used.
        activity.queryOrderDetail(activity.orderId);
    }
}
