/*
 * On click, asks InsuranceBillDetailActivity.shareOrder to share the order. It passes the pay
 * amount and order number from the order data given at construction, plus the fixed argument "74".
 */
package teller.bill.callback;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.ui.activity.InsuranceBillDetailActivity;

import app.autotrack.AutoTrackEvents;

/**
 * Handles the share click for an insurance order on the bill detail page.
 */
public class InsuranceBillDetailClickListener implements View.OnClickListener {

    public final InsuranceBillDetailActivity activity;
    public final OrderDetailRsp.DataBean billData;

    public InsuranceBillDetailClickListener(InsuranceBillDetailActivity activity, OrderDetailRsp.DataBean billData) {
        this.activity = activity;
        this.billData = billData;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        // track the click event
        AutoTrackEvents.trackViewOnClick(v);
        // payAmount and orderNo are read from billData at click time, so later changes to that
        // same DataBean object are used; a different DataBean needs a new listener.
        InsuranceBillDetailActivity.shareOrder(activity, billData.payAmount, billData.orderNo, "74");
    }
}
