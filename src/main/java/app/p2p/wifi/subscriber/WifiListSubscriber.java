/*
 * Receives the Wi-Fi device list and loads it into the activity's adapter. Every path closes the
 * loading dialog and stops the refresh indicator. A successful reply with data replaces
 * adapter.dataList and redraws. Null data keeps the old list. An unsuccessful reply or a failure
 * shows a toast.
 */
package app.p2p.wifi.subscriber;

import com.galviza.palmpay.raldarel.bean.rsp.PalmWifiDeviceListRsp;
import com.galviza.palmpay.raldarel.ui.activity.wifi.PalmWifiListActivity;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.base2.BaseObserver;

public class WifiListSubscriber extends BaseObserver {


    public final PalmWifiListActivity activity;

    public WifiListSubscriber(PalmWifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object t) {
        PalmWifiDeviceListRsp rsp = (PalmWifiDeviceListRsp) t;
        activity.showLoadingDialog(false);

        if (rsp.isSuccess()) {
            List<PalmWifiDeviceListRsp.DataBean> data = rsp.data;

            // The early return skips the shared stopRefreshing call at the end, so it is called
            // here as well.
            if (data == null) {
                PalmWifiListActivity.stopRefreshing(activity);
                return;
            }
            PalmWifiListActivity.DeviceListAdapter2 adapter = activity.adapter;
            // The response's own list object is assigned, not copied.
            adapter.dataList = data;
            adapter.notifyDataSetChanged();

        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
        PalmWifiListActivity.stopRefreshing(activity);
    }

    @Override
    public void onFailure(String errMsg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(errMsg);
        PalmWifiListActivity.stopRefreshing(activity);
    }
}
