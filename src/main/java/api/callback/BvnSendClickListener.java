/*
 * Handles a tap on the BVN send-code button of UseNewBankAccountActivity. It logs the click, reads
 * the BVN, locks the button and the BVN field, stores the start time in the button's tag and posts
 * the countdown runnable to the button, then requests an SMS code for that BVN. A reply with a
 * non-empty transaction reference is kept on the activity. An empty reference or a network error
 * shows a toast and calls resetSendCode.
 */
package api.callback;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BvnSendClickListener implements View.OnClickListener {

    public final UseNewBankAccountActivity activity;

    public BvnSendClickListener(UseNewBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Banks_and_cards_add_Click_Send_code");
        //get bvn
        activity.bvn = activity.bvnItem.inputEt.getText().toString();
        // disable send button and bvn edit
        activity.sendCodeTv.setEnabled(false);
        activity.bvnItem.inputEt.setEnabled(false);
        // set tag for countDown Task
        activity.sendCodeTv.setTag(SystemClock.elapsedRealtime());
        // run countDown Task
        activity.sendCodeTv.post(activity.countdownRunnable);
        // send sms to phone
        BvnSmsReq bvnSmsReq = new BvnSmsReq();
        bvnSmsReq.bvn = activity.bvn;
        // The request runs on the io scheduler, and its callbacks run on the main thread because
        // they touch the activity's views and show toasts.
        ApiClient.Holder.INSTANCE.apiService.bvnSendSms(bvnSmsReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver() {
                    @Override
                    public void onSuccess(CommonResult response) {
                        // The cast sits outside the try. Inside it, a missing data object throws
                        // and is only logged, so resetSendCode is not called on that path.
                        BvnSmsRsp bvnSmsRsp = (BvnSmsRsp) response;
                        try {
                            // A null or empty reference counts as an invalid BVN: a toast is
                            // shown, resetSendCode is called and bvnSmsRsp keeps its previous
                            // value.
                            if (!TextUtils.isEmpty(bvnSmsRsp.data.transactionReference)) {
                                // save sms response
                                activity.bvnSmsRsp = bvnSmsRsp;
                            } else {
                                ToastUtils.showShort("Invalid BVN number");
                                UseNewBankAccountActivity.resetSendCode(activity);
                            }
                        } catch (Exception e) {
                            Log.e(activity.TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                        // Errors also reset the send controls, after the base onError and a toast
                        // with the exception message.
                        UseNewBankAccountActivity.resetSendCode(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.addSubscription(d);
                    }
                });
    }
}
