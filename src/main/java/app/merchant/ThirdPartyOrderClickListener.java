/*
 * Click handler that starts sharing a third-party merchant order. The order id, merchant code and
 * merchant name are fixed when the listener is created. Each click is first recorded by the
 * auto-tracking helper and then passed to the activity's shareOrder.
 */
package app.merchant;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantOrderDetailActivity;

import app.autotrack.AutoTrackEvents;

public class ThirdPartyOrderClickListener implements View.OnClickListener {
    public final ThirdPartyMerchantOrderDetailActivity activity;
    public final long orderId;
    public final String merchantCode;
    public final String merchantName;

    public ThirdPartyOrderClickListener(ThirdPartyMerchantOrderDetailActivity activity, long orderId, String merchantCode, String merchantName) {
        this.activity = activity;
        this.orderId = orderId;
        this.merchantCode = merchantCode;
        this.merchantName = merchantName;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // The click is tracked before the share starts, so it is recorded even if shareOrder
        // fails.
        AutoTrackEvents.trackViewOnClick(view);
        // The constant "35" is passed unchanged as the last argument to shareOrder.
        ThirdPartyMerchantOrderDetailActivity.shareOrder(this.activity, this.orderId, this.merchantCode, this.merchantName, "35");
    }
}
