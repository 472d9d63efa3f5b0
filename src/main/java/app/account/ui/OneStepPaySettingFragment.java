/*
 * Shows the amounts offered for one-step pay and stores the one the user taps. initViews loads the
 * list once. On success it is kept in thresholds and drawn through showThresholds; an unsuccessful
 * answer or a failed call only shows the error view. A tap calls saveThreshold, which on success
 * records the amount in selectedThreshold and redraws so the mark moves to that row.
 */
package app.account.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.account.ThresholdListRsp;
import com.galviza.palmpay.core.bean.account.ThresholdReq;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One-step pay settings: the amounts up to which a payment needs no PIN, as the server offers them
 * for the country. A tap stores that amount as the member's threshold. When the list can't be
 * loaded, the error view offers a retry and a way back.
 */
public class OneStepPaySettingFragment extends BaseFragment {

    public LinearLayout thresholdList;
    public View errorView;
    /**
     * Null until the first successful load; it is set before every call to showThresholds.
     */
    public List<Integer> thresholds;
    /** The amount last stored, or 0 while none was picked on this screen. */
    public int selectedThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_one_step_pay_setting;
    }

    @Override
    public int getTitleResId() {
        thresholdList = rootView.findViewById(R.id.one_step_list);
        errorView = rootView.findViewById(R.id.one_step_error_view);
        rootView.findViewById(R.id.one_step_retry_bt).setOnClickListener(new RetryClickListener(this));
        rootView.findViewById(R.id.one_step_back_bt).setOnClickListener(new ToolbarBackClickListener(this));
        return 0;
    }

    @Override
    public void initViews() {
        loadThresholds();
    }

    public void loadThresholds() {
        // Closed again in both onSuccess and onFailure.
        showLoading2(true);
        ApiClient.getInstance().apiService.getOneStepPaymentThresholds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ThresholdListRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ThresholdListRsp rsp) {
                        showLoading2(false);
                        if (rsp.isSuccess() && rsp.data != null) {
                            thresholds = rsp.data;
                            // Clears an error view left by an earlier failed load once a retry
                            // succeeds.
                            errorView.setVisibility(View.GONE);
                            showThresholds();
                        } else {
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoading2(false);
                        errorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** One row per amount; the stored one is marked. */
    public final void showThresholds() {
        // Old rows are removed first, so each redraw after a save replaces the list instead of
        // adding to it.
        thresholdList.removeAllViews();
        for (final Integer amount : thresholds) {
            // Null entries in the server list are skipped rather than drawn.
            if (amount == null) {
                continue;
            }
            TextView row = (TextView) View.inflate(getContext(), R.layout.item_select_bill_type, null);
            row.setText(MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(amount));
            // selectedThreshold is an int, so amount is unboxed and compared by value. While it is
            // 0, no row is marked unless the list holds 0.
            row.setSelected(amount == selectedThreshold);
            // Each row captures its own amount, which is unboxed into saveThreshold's int
            // parameter.
            row.setOnClickListener(v -> saveThreshold(amount));
            thresholdList.addView(row);
        }
    }

    public final void saveThreshold(final int amount) {
        ThresholdReq req = new ThresholdReq();
        req.setAmountThreshold(amount);
        // Every save in this screen sends the threshold switched on.
        req.setThresholdOn(1);
        // The member id comes from the signed-in user held by MainApplication.
        req.setMemberId(MainApplication.getInstance().getCurrentUser().getMemberId());
        showLoading2(true);
        ApiClient.getInstance().apiService.setOneStepPayThreshold(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        showLoading2(false);
                        if (result.isSuccess()) {
                            // Recorded only after the server confirms, so a failed save leaves the
                            // old mark where it was.
                            selectedThreshold = amount;
                            showThresholds();
                            ToastUtils.showShort(R.string.core_success);
                        } else {
                            ToastUtils.showShort(result.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoading2(false);
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
