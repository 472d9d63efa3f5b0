/*
 * Handles a tap on the betting bill's share control. It records the click for analytics, then asks
 * the detail screen to start a share request for this order's pay amount and order number, tagged
 * with the fixed code "75".
 */
package teller.bill.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.ui.activity.BettingBillDetailActivity;

import app.autotrack.AutoTrackEvents;

public class BettingBillDetailClickListener implements View.OnClickListener {

    private final BettingBillDetailActivity activity;
    private final OrderDetailRsp.DataBean bean;

    public BettingBillDetailClickListener(BettingBillDetailActivity activity, OrderDetailRsp.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        BettingBillDetailActivity.shareOrder(activity, bean.payAmount, bean.orderNo, "75");
    }
}
