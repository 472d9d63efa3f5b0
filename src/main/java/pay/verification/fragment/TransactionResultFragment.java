/*
 * Waits for the final result of a payment while showing a countdown. onCreate reads the wait time
 * and the CheckPayReq from the arguments, getTitleResId sets the countdown view to the full wait,
 * and initViews records the start time, starts polling and posts the first CountdownTask.
 * pollPayResult re-requests after failures; once a response counts as ending, it stops the
 * countdown and hands the response to PayVerificationActivity. When the time runs out,
 * CountdownTask disposes the requests and asks for the definite result instead. The handler,
 * startTime, waitTime and checkPayReq are all shared with CountdownTask.
 */
package pay.verification.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.CheckPayResp;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.custom_view.countdown.TransactionCountdownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class TransactionResultFragment extends BaseFragment {

    public TransactionCountdownView countdownView;
    /**
     * Created while the fragment is constructed, so CountdownTask's posts run on the thread that
     * created the fragment.
     */
    public Handler handler = new Handler();
    public CheckPayReq checkPayReq;
    /**
     * Taken from elapsedRealtime in milliseconds; CountdownTask subtracts it from the current
     * value.
     */
    public long startTime;
    /**
     * In seconds. After onCreate reads the arguments, it is positive and defaults to 10.
     */
    public int waitTime;
    public int countdownSeconds;

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_query_transaction_result;
    }

    @Override
    public void initViews() {
        // The start time is recorded before the first tick, so that tick shows the full wait.
        startTime = SystemClock.elapsedRealtime();
        pollPayResult();
        handler.postDelayed(new CountdownTask(this), 0);
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        countdownView = (TransactionCountdownView) rootView.findViewById(ViewIds.countDownView);
        countdownView.setMaxCountdown(waitTime);
        countdownSeconds = waitTime;
        countdownView.setCurrentCountDown(countdownSeconds);
        return 0;
    }

    // Queries the pay result again until it is final or the request succeeds
    public final void pollPayResult() {
        ApiClient.Holder.INSTANCE.apiService.queryPayResult(checkPayReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        CheckPayResp rlt = (CheckPayResp) result;
                        if (rlt.isSuccess() && rlt.getData() != null) {
                            CheckPayResp.DataBean dataBean = rlt.getData();
                            String businessData = dataBean.getBusinessData();
                            String payStatus;
                            // payStatus is read from the businessData JSON string. Missing, empty
                            // or unparsable data gives an empty status.
                            if (!TextUtils.isEmpty(businessData) && !TextUtils.isEmpty("payStatus")) {
                                try {
                                    payStatus = new JSONObject(businessData).optString("payStatus");
                                } catch (JSONException e) {
                                    Log.e(TransactionResultFragment.this.tag, "parseBusinessDataJsonString: ", e);
                                    payStatus = "";
                                }
                            } else {
                                payStatus = "";
                            }
                            // A response ends the wait when its flag is set and verifyMethod is
                            // not 99, or when payStatus is "1" or "2". For example, a flag of true
                            // with verifyMethod 99 and payStatus "0" matches none of these, and
                            // then neither this branch nor a new poll runs, which leaves the
                            // countdown to close the wait.
                            if ((dataBean.isFlag() && dataBean.verifyMethod != 99) ||
                                    "1".equals(payStatus) ||
                                    "2".equals(payStatus)) {
                                if (null != handler) {
                                    // Removing all handler messages cancels the pending
                                    // CountdownTask, so the definite-result query is not also
                                    // made.
                                    handler.removeCallbacksAndMessages(null);
                                }
                                if (((PayVerificationActivity) getActivity()) != null) {
                                    ((PayVerificationActivity) getActivity()).showQueryPayResult(rlt);
                                }
                            }
                        } else {
                            // An unsuccessful response is requested again at once, with no delay
                            // and no retry limit.
                            pollPayResult();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request is retried at once in the same way, until the disposal
                        // in CountdownTask stops the chain.
                        pollPayResult();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 10, and a zero or negative value is also replaced by 10.
            waitTime = bundle.getInt("_wait_time", 10);
            waitTime = waitTime > 0 ? waitTime : 10;
            checkPayReq = (CheckPayReq) getArguments().getSerializable("_checkpayreq");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any pending CountdownTask posts so that no tick touches the destroyed view.
        handler.removeCallbacksAndMessages(null);
    }
}
