/*
 * Handles a tap on the TV bill's share control. It records the click for analytics, then asks the
 * detail screen to start a share request for this order's pay amount and order number, tagged with
 * the fixed code "74".
 */
package teller.bill.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.ui.activity.TVBillDetailActivity;

import app.autotrack.AutoTrackEvents;

public class TVBillDetailClickListener implements View.OnClickListener {

    private final TVBillDetailActivity activity;
    private final OrderDetailRsp.DataBean bean;

    public TVBillDetailClickListener(TVBillDetailActivity activity, OrderDetailRsp.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        TVBillDetailActivity.shareOrder(activity, bean.payAmount, bean.orderNo, "74");
    }
}
