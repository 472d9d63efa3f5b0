/*
 * Acts as a translucent routing screen: on start it queries the user's WiFi application history,
 * opens one of three screens and finishes itself. An empty history leads to the apply form, any
 * record with processStatus 4 leads to the WiFi home screen, and otherwise the orders screen
 * opens. Errors are shown as toasts and also end the screen.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.graphics.drawable.ColorDrawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.raldarel.bean.rsp.ApplyWifiHistoryRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.wallet.modules.raldarel.R;
import app.remote.RaldaRelApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/palmwifi_entry_page")
public class PalmWifiEntryActivity extends BaseActivity {

    @Override
    public void setupView() {
        initStatusBar(true);
        // The window gets a translucent colour background from resources, so the previous screen
        // shows through behind the loading dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.transparent_30)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        showLoadingDialog(true);
        RaldaRelApiProvider.Holder.INSTANCE.apiService.queryApplyWifiHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApplyWifiHistoryRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the activity's own subscription
                        // tracking.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ApplyWifiHistoryRsp result) {
                        showLoadingDialog(false);
                        if (result.isSuccess()) {
                            // A successful response with no records means there is no application
                            // yet, so the apply form opens.
                            if (result.data == null || result.data.isEmpty()) {
                                PalmWifiApplyActivity.start(PalmWifiEntryActivity.this);
                            } else {
                                boolean statusSuccess = hasActiveApply(PalmWifiEntryActivity.this, result);
                                if (statusSuccess) {
                                    PalmWifiHomeActivity.start(PalmWifiEntryActivity.this);
                                } else {
                                    PalmWifiOrdersActivity.start(PalmWifiEntryActivity.this);
                                }
                            }
                        } else {
                            ToastUtils.showLong(result.getRespMsg());
                        }
                        // finish runs after every branch of a completed call, including a
                        // non-success response, so this screen does not stay in the back stack.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        requestLayoutFullScreen();
        return R.layout.p2p_activity_palm_wifi_entry;
    }

    /**
     * Scans the records and stops at the first one with processStatus 4; a null response, null
     * data or an empty list yields false.
     */
    public static boolean hasActiveApply(PalmWifiEntryActivity activity, ApplyWifiHistoryRsp result) {
        boolean statusSuccess = false;
        if (result != null && result.data != null && !result.data.isEmpty()) {
            int status;
            for (ApplyWifiHistoryRsp.DataBean item : result.data) {
                status = item.processStatus;
                if (status == 4) {
                    statusSuccess = true;
                    break;
                }
            }
        }

        return statusSuccess;
    }
}
