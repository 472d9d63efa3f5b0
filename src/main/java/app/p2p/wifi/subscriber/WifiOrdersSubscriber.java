/*
 * Receives the Wi-Fi application history, loads it into the activity's adapter and decides whether
 * the title bar offers a new application. If any record has processStatus 1, the right title
 * action is hidden. Otherwise it shows the apply-more text with a WifiApplyClickListener, which
 * reaches the activity through this subscriber. Every path closes the loading dialog and stops
 * refreshing.
 */
package app.p2p.wifi.subscriber;

import android.view.View;

import com.galviza.palmpay.raldarel.bean.rsp.ApplyWifiHistoryRsp;
import com.galviza.palmpay.raldarel.ui.activity.wifi.PalmWifiOrdersActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.res3.StringResources;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WifiOrdersSubscriber extends BaseObserver {

    public final PalmWifiOrdersActivity activity;

    public WifiOrdersSubscriber(PalmWifiOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        ApplyWifiHistoryRsp rsp = (ApplyWifiHistoryRsp) t;
        activity.showLoadingDialog(false);

        if (rsp.isSuccess()) {
            List<ApplyWifiHistoryRsp.DataBean> data = rsp.data;

            // Null data returns before the adapter or the title bar is touched, so both keep their
            // previous state.
            if (data == null) {
                PalmWifiOrdersActivity.stopRefreshing(activity);
                return;
            }

            activity.adapter.dataList = data;
            // Starts false, so an empty list shows the apply action.
            boolean isNeedApprove = false;
            if (!data.isEmpty()) {
                for (ApplyWifiHistoryRsp.DataBean model: rsp.data) {
                    // One record is enough, and the loop stops at the first match. For example,
                    // statuses [2, 1, 3] hide the action after checking the second record.
                    if (model.processStatus == 1) {
                        isNeedApprove = true;
                        break;
                    }
                }
            }

            if (isNeedApprove) {
                activity.titleBar.rightTv.setVisibility(View.GONE);
            } else {
                activity.titleBar.rightTv.setVisibility(View.VISIBLE);
                activity.titleBar.rightTv.setText(StringResources.p2p_apply_more);
                // A new listener is set on every successful load, replacing the previous one.
                activity.titleBar.rightTv.setOnClickListener(new WifiApplyClickListener(WifiOrdersSubscriber.this));
            }

            // Redraws once, after both the list and the title bar are updated.
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
        PalmWifiOrdersActivity.stopRefreshing(activity);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String errMsg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(errMsg);
        PalmWifiOrdersActivity.stopRefreshing(activity);
    }
}
