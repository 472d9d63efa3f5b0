/*
 * Shows one settlement order's details, loaded by the orderId that ARouter fills from the intent.
 * setupView binds the annotated views and runs injection, and processLogic starts the request only
 * when orderId is non-empty. A successful response fills the title block and text rows and keeps
 * the data in orderDetail for the origin-number link. A failed response opens an error dialog
 * whose retry button repeats the request, while a failed call shows a toast. The download icon
 * saves the root view as a receipt image and stays hidden until onComplete reports the files.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.AgentSettlementOrderDetailRsp;
import com.galviza.palmpay.core.callback.CompleteCallback;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import app.res2.BaseColorResourceIds;
import com.galviza.palmpartner.R;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

@Route(path = "/cash_in_out/settlement")
public class SettlementRecordDetailActivity extends BaseActivity implements CompleteCallback<File> {
    /**
     * Holds the ButterKnife binding made in setupView, which onDestroy releases.
     */
    public Unbinder unbinder;

    @BindView(R.id.settlement_root_view)
    public View mSettleRootView;
    @BindView(R.id.settlement_title_view)
    public ModelBillDetailTitle mSettlementTitleView;
    @BindView(R.id.settlement_amount_tv)
    public TextView mSettlementAmountTv;
    @BindView(R.id.settlement_origin_num_tv)
    public TextView mSettlementOriginNumTv;
    @BindView(R.id.settlement_reference_num_tv)
    public TextView mSettlementReferenceNumTv;
    @BindView(R.id.settlement_posted_date_tv)
    public TextView mSettlementPostedDateTv;
    @BindView(R.id.settlement_transaction_date_tv)
    public TextView mSettlementTransactionDateTv;

    @Autowired(name = "orderId")
    public String orderId;

    /**
     * Null until a successful load, and the origin-number click does nothing while it is null.
     */
    public AgentSettlementOrderDetailRsp.DataBean orderDetail;

    @Override
    public int getLayoutId() {
        return ResLayouts.ci_activity_settlement_record_detail;
    }

    @Override
    public void initData() {
        mSettlementTitleView.title.setText(StringResources.ci_settlement);
        mSettlementTitleView.icon.setImageResource(DrawableIds.bill_settlement_icon_white);
        mSettlementTitleView.downloadIcon.setVisibility(View.VISIBLE);
        // The icon is hidden before the root view is saved and is made visible again in
        // onComplete.
        mSettlementTitleView.downloadIcon.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            mSettlementTitleView.downloadIcon.setVisibility(View.INVISIBLE);
            DisplayUtils.saveReceiptImage(orderId, this, mSettleRootView);
        });
        mSettlementOriginNumTv.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if (orderDetail == null) {
                return;
            }
            // Navigates by the loaded order's transType and preOrderNo, the same number shown in
            // this row.
            CommonUtils.navigateBillDetail(orderDetail.transType,orderDetail.preOrderNo);
        });
    }

    @Override
    public void initStatusBar() {
        // Translucent status is set first on all versions. On API 21 and up it is cleared again
        // and replaced by a layout that draws under the status bar, with a transparent bar colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // the actual change in Android lollipop (API level 21)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(getResources().getColor(BaseColorResourceIds.transparent));
        }
    }

    @Override
    public void onComplete(File... files) {
        //return bill title's download icon back to visible for next shot
        if (mSettlementTitleView != null) {
            mSettlementTitleView.downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void processLogic() {
        // Without an order id there is nothing to query, so neither a request nor the loading
        // dialog is started.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        loadOrderDetail();
    }

    @Override
    public void setupView() {
        final int statusBarColor = getResources().getColor(CashInColors.text_color_purple);
        initStatusBar(statusBarColor);
        // initData uses the bound views and processLogic reads the injected orderId, so both of
        // these steps must have run before those methods.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field, and a second call would throw from the binding.
        unbinder.unbind();
    }

    public final void loadOrderDetail() {
        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // the view updates below happen on the UI thread. The Disposable is handed to
        // addSubscription.
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.getSettlementOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AgentSettlementOrderDetailRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(AgentSettlementOrderDetailRsp agentSettlementOrderDetailRsp) {
                        showLoadingDialog(false);
                        // Only a success flag with non-null data fills the screen and returns. A
                        // success without data falls through to the error dialog, like a failed
                        // response.
                        if (agentSettlementOrderDetailRsp.isSuccess()) {
                            if (agentSettlementOrderDetailRsp.data != null) {
                                orderDetail = agentSettlementOrderDetailRsp.data;
                                // The title always gets a plus sign: if formatAmount returns
                                // 1,000.00, the title shows +1,000.00.
                                mSettlementTitleView.tradeAmount.setText(String.format("+%s", CommonUtils.formatAmount(agentSettlementOrderDetailRsp.data.amount)));
                                mSettlementTitleView.tradeState.setText(agentSettlementOrderDetailRsp.data.statusDesc);
                                mSettlementAmountTv.setText(CommonUtils.formatCurrencyAmount(agentSettlementOrderDetailRsp.data.amount));
                                // The origin-number line has two coloured spans: the label in
                                // gray, then a space and preOrderNo in purple.
                                SpannableStringBuilder sp = new SpanUtils().append(getString(StringResources.ci_auto_origin_num)).setForegroundColor(getResources().getColor(CashInColors.text_color_gray3))
                                        .append(new StringBuilder(" ").append(agentSettlementOrderDetailRsp.data.preOrderNo).toString()).setForegroundColor(getResources().getColor(CashInColors.text_color_purple))
                                        .create();
                                mSettlementOriginNumTv.setText(sp);
                                mSettlementReferenceNumTv.setText(getString(StringResources.core_reference_no, String.valueOf(agentSettlementOrderDetailRsp.data.orderNo)));
                                mSettlementPostedDateTv.setText(getString(StringResources.core_post_date, CommonUtils.formatDateTime(agentSettlementOrderDetailRsp.data.complateTime)));
                                mSettlementTransactionDateTv.setText(getString(StringResources.core_transaction_date, CommonUtils.formatDateTime(agentSettlementOrderDetailRsp.data.createTime)));
                                return;
                            }
                        }
                        SettlementRecordDetailActivity.this.showErrorDialog(agentSettlementOrderDetailRsp.getRespMsg());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Dismisses the loading dialog before the toast so it does not stay up
                        // after a failed call.
                        showLoadingDialog(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    private void showErrorDialog(String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = errorMsg;
        // Retry calls loadOrderDetail again, which shows the loading dialog and sends a fresh
        // request.
        builder.setOkButton(StringResources.core_try_again, this::onRetryClick);
        builder.show();
    }

    @AutoDataInstrumented
    public void onRetryClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        loadOrderDetail();
    }
}
