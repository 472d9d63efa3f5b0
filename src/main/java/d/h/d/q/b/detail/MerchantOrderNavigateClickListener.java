/*
 * Click handler that opens the merchant order detail route for a fixed order id, passing the id as
 * the orderId extra and starting from the given activity.
 */
package d.h.d.q.b.detail;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.activity.detail.MerchantOrderDetailActivity;

import app.autotrack.AutoTrackEvents;

public class MerchantOrderNavigateClickListener implements View.OnClickListener {
    public final MerchantOrderDetailActivity activity;
    public final String orderId;

    public MerchantOrderNavigateClickListener(MerchantOrderDetailActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // A null or empty id stops navigation; the click is still tracked because tracking runs
        // first.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        ARouter.getInstance().build("/main/merchant_order_detail")
                .withString("orderId", orderId)
                .navigation(activity);
    }
}
