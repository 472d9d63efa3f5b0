/*
 * Receives the Wi-Fi statistics response for the home screen and writes two counts into the
 * activity's text views. onSubscribe hands the subscription to the activity. Both onSuccess and
 * onFailure close the loading dialog before or after reporting.
 */
package app.p2p.wifi.subscriber;

import com.galviza.palmpay.raldarel.bean.rsp.WifiStatisticsRsp;
import com.galviza.palmpay.raldarel.ui.activity.wifi.PalmWifiHomeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class WifiHomeSubscriber extends BaseObserver {

    public final PalmWifiHomeActivity activity;

    public WifiHomeSubscriber(PalmWifiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object t) {
        WifiStatisticsRsp rsp = (WifiStatisticsRsp) t;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // Each count is written with String.valueOf, with no amount formatting; for example,
            // 42 becomes "42".
            activity.todayDownloadText.setText(String.valueOf(rsp.data.yesterdayAppDistribution));
            activity.todayConnectText.setText(String.valueOf(rsp.data.currentConnectedDevice));
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLong(errMsg);
        activity.showLoadingDialog(false);
    }
}
