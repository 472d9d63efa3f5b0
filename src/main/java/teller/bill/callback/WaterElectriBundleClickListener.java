/*
 * Handles a tap on the share control of the water, electricity and bundle bill detail screen. It
 * records the click, then requests a share of the order's pay amount and order number under the
 * bill type given at construction.
 */
package teller.bill.callback;

import android.text.TextUtils;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;
import com.galviza.palmpay.teller.ui.activity.WaterElectriBundleBillDetailActivity;

import app.autotrack.AutoTrackEvents;

public class WaterElectriBundleClickListener implements View.OnClickListener {
    private final WaterElectriBundleBillDetailActivity activity;
    private final String billType;
    private final OrderDetailRsp.DataBean bean;

    public WaterElectriBundleClickListener(WaterElectriBundleBillDetailActivity activity, String billType, OrderDetailRsp.DataBean bean) {
        this.activity = activity;
        this.billType = billType;
        this.bean = bean;
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // With an empty or null bill type, the click is only tracked and no share is requested.
        if (!TextUtils.isEmpty(billType)){
            WaterElectriBundleBillDetailActivity.shareOrder(activity, bean.payAmount, bean.orderNo, billType);
        }
    }
}
