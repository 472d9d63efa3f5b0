/*
 * Previews a customer cash-in or cash-out request before the order is created. processLogic reads
 * the CustomerPreOrderReq extra, sets the type icon and text, and asks the pay-info endpoint for
 * fee, VAT and totals; showPreviewPayInfo writes these back into the request and enables the next
 * button. Tapping next sends the filled request to the create-order endpoint, and
 * showCustomerPreOrderResp then posts an OrderMatchingEvent, routes to OTP checking, or shows a
 * risk failure page before closing. queryOrderTask polls the order every 10 seconds while its
 * status is 0, and onDestroy drops any pending polls.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoResp;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.raldarel.bean.OrderMatchingEvent;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerPreOrderResp;
import com.galviza.palmpay.raldarel.contract.CustomerCashPreviewContract;
import com.galviza.palmpay.raldarel.ui.dialog.MatchingDialog;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.CashPreviewPresenter;
import app.raldarel.presenter.PreviewPayInfoObserver;
import app.raldarel.presenter.CustomerPreOrderObserver;
import app.raldarel.presenter.QueryCustomerOrderObserver;
import app.merchant.api.ApiClient;
import app.remote.RaldaRelApiProvider;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class CustomerCashPreviewActivity extends BasePresenterDialogFragment
        implements CustomerCashPreviewContract.IView, MatchingDialog.OnCancelListener {
    /**
     * The request travels as a Serializable extra and is read back under "pre_order_req".
     */
    public static void start(Context context, CustomerPreOrderReq customerPreOrderReq) {
        Intent intent = new Intent(context, CustomerCashPreviewActivity.class);
        intent.putExtra("pre_order_req", customerPreOrderReq);
        context.startActivity(intent);
    }

    @BindView(ViewIds.title_tv)
    public TextView mTitleTv;
    @BindView(ViewIds.cash_type_iv)
    public ImageView mCashTypeIv;
    @BindView(ViewIds.cash_type_name)
    public TextView mCashTypeNameTv;
    @BindView(ViewIds.cash_type_distance)
    public TextView mCashTypeDistanceTv;
    @BindView(ViewIds.transfer_amount_content)
    public ModelPreviewItem mTransferAmountTv;
    @BindView(ViewIds.transfer_fee_content)
    public ModelPreviewItem mFeeNumTv;
    @BindView(ViewIds.transfer_vat_content)
    public ModelPreviewItem mVATNumTv;
    @BindView(ViewIds.transfer_total_amount)
    public TextView mTotalAmountTv;
    @BindView(ViewIds.transfer_confirm_bt)
    public Button mNextBtn;

    public Unbinder unbinder;
    /**
     * Created with the activity, so queryOrderTask runs on the main looper.
     */
    public Handler handler = new Handler();
    /**
     * Order number used by queryOrderTask for polling and by onCancel for the cancel screen.
     */
    public String orderNo;
    public CustomerPreOrderReq preOrderReq;
    /**
     * One poll: it queries by orderNo off the main thread, and whether to poll again is decided in
     * showQueryCustomerOrderResp and showQueryCustomerOrderError.
     */
    public Runnable queryOrderTask = new Runnable() {
        @Override
        public void run() {
            CashPreviewPresenter previewPresenter = (CashPreviewPresenter) presenter;
            RaldaRelApiProvider.Holder.INSTANCE.service.queryCustomerOrderByOrderNo(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryCustomerOrderObserver(previewPresenter));
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_preview_activity;
    }

    @Override
    public void initData() {
        // Next stays disabled until a valid preview arrives, so an order cannot be sent before its
        // fee fields are filled.
        mNextBtn.setEnabled(false);
    }

    @Override
    public void onCancel(Dialog dialog) {
        CustomerCashOrderCancelActivity.start(this, orderNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes all pending polls so queryOrderTask cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The fee and amount fields of this same object are filled later by showPreviewPayInfo.
        preOrderReq = (CustomerPreOrderReq) getIntent().getSerializableExtra("pre_order_req");
        PreviewPayInfoReq payInfoReq = new PreviewPayInfoReq();
        // The cash-in business type gets the cash-in icon and text, and any other value is treated as
        // cash-out. Both branches send the same currency and amount and differ only in order type.
        if (preOrderReq.getBusinessType() == CustomerPreOrderReq.CASH_IN_TYPE) {
            mCashTypeIv.setImageResource(DrawableIds.p2p_cash_in_type_icon);
            mCashTypeNameTv.setText(StringResources.p2p_cash_in_order_text);
            payInfoReq.setCurrency(MainApplication.getCurrency());
            payInfoReq.setOrderType("8");
            payInfoReq.setAmount(preOrderReq.getAmount());
        } else {
            mCashTypeIv.setImageResource(DrawableIds.p2p_cash_out_type_icon);
            mCashTypeNameTv.setText(StringResources.p2p_cash_out_order_text);
            payInfoReq.setCurrency(MainApplication.getCurrency());
            payInfoReq.setOrderType("9");
            payInfoReq.setAmount(preOrderReq.getAmount());
        }
        // The cast drops any fraction, so 2.7 would show as 2.
        mCashTypeDistanceTv.setText(getString(StringResources.p2p_within_distance_format_text,
                (int)preOrderReq.getSearchDistance()));
        // The loading dialog stays until showPreviewPayInfo or showPreviewPayInfoError hides it.
        showLoadingDialog(true);
        CashPreviewPresenter previewPresenter = (CashPreviewPresenter) presenter;
        // The preview uses ApiClient's service, while polling and order creation use
        // RaldaRelApiProvider.
        ApiClient.Holder.INSTANCE.apiService.queryPreviewPayInfo(payInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewPayInfoObserver(previewPresenter));
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        mTitleTv.setText(StringResources.core_preview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clear translucent status and navigation bars
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Let the window draw the system bar backgrounds
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the background color of the status bar to transparent
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void showCustomerOrderError(String e) {
        showLoadingDialog(false);
        ToastUtils.showLong(e);

    }

    @Override
    public void showCustomerPreOrderResp(CustomerPreOrderResp customerMatchedOrderResp) {
        // On a successful response the screen closes after one of three outcomes; on failure it
        // stays open and shows the server message.
        showLoadingDialog(false);
        if (customerMatchedOrderResp.isSuccess()) {
            // Passing risk control posts the new order id in an OrderMatchingEvent; otherwise OTP
            // verification is checked, and failing both leads to a failure result page.
            if (customerMatchedOrderResp.getData().isPassRiskControl()) {
                EventBus.getDefault().post(new OrderMatchingEvent(customerMatchedOrderResp.getData().getOrderId()));
            } else if (customerMatchedOrderResp.getData().isRequireOtpVerify()) {
                ARouter.getInstance().build("/p2p/check_palmpay_otp")
                        .withString("orderId", customerMatchedOrderResp.getData().getOrderId())
                        .withInt("order_type",preOrderReq!=null?preOrderReq.getBusinessType():1)
                        .navigation();
            } else {
                ARouter.getInstance().build("/core/common_result")
                        .withInt("extra_result", 0)
                        .withString("extra_title", getString(StringResources.p2p_create_order_fail))
                        .withString("extra_message", getString(StringResources.p2p_msg_create_order_fail_by_risk))
                        .withString("extra_Btn2Text", getString(StringResources.core_confirm))
                        .withInt("extra_Btn1Text_action", 2)
                        .navigation();
            }
            // Closes the preview for all three outcomes, so going back does not return to it.
            finish();
        } else {
            ToastUtils.showLong(customerMatchedOrderResp.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfo(PreviewPayInfoResp payInfoResp) {
        showLoadingDialog(false);
        // Needs both the success flag and data; if either is missing, next is disabled and the
        // message is shown.
        if (payInfoResp.isSuccess() && payInfoResp.getData() != null) {
            mNextBtn.setEnabled(true);
            // Cash-in fills the agent-side fee, VAT and pay amount plus the customer receive
            // amount, while cash-out fills the customer-side ones plus the agent receive amount.
            // For example, with fee 10 and payAmount 110, cash-in stores 10 as agent fee and
            // cash-out stores it as customer fee, and both show 110 as the total.
            if (preOrderReq.getBusinessType() == CustomerPreOrderReq.CASH_IN_TYPE) {
                preOrderReq.setAgentFee(payInfoResp.getData().fee);
                preOrderReq.setAgentVat(payInfoResp.getData().vat);
                preOrderReq.setAgentPayAmount(payInfoResp.getData().payAmount);
                preOrderReq.setCustomerReceiveAmount(payInfoResp.getData().payeeAmount);
                mTransferAmountTv.setContent(CommonUtils.formatCurrencyAmount(preOrderReq.getAmount()));
                mFeeNumTv.setContent(CommonUtils.formatCurrencyAmount(payInfoResp.getData().fee));
                mVATNumTv.setContent(CommonUtils.formatCurrencyAmount(payInfoResp.getData().vat));
                mTotalAmountTv.setText(CommonUtils.formatCurrencyAmount(payInfoResp.getData().payAmount));
            } else {
                preOrderReq.setCustomerFee(payInfoResp.getData().fee);
                preOrderReq.setCustomerVat(payInfoResp.getData().vat);
                preOrderReq.setCustomerPayAmount(payInfoResp.getData().payAmount);
                preOrderReq.setAgentReceiveAmount(payInfoResp.getData().payeeAmount);
                mTransferAmountTv.setContent(CommonUtils.formatCurrencyAmount(preOrderReq.getAmount()));
                mFeeNumTv.setContent(CommonUtils.formatCurrencyAmount(payInfoResp.getData().fee));
                mVATNumTv.setContent(CommonUtils.formatCurrencyAmount(payInfoResp.getData().vat));
                mTotalAmountTv.setText(CommonUtils.formatCurrencyAmount(payInfoResp.getData().payAmount));
            }
            // The VAT row is hidden for Ghana after being filled.
            if (MainApplication.isGhana()){
                mVATNumTv.setVisibility(View.GONE);
            }
        } else {
            mNextBtn.setEnabled(false);
            ToastUtils.showLong(payInfoResp.getRespMsg());
        }
    }

    @Override
    public void showPreviewPayInfoError(String e) {
        showLoadingDialog(false);
        ToastUtils.showLong(e);
    }

    @Override
    public void showQueryCustomerOrderError(String e) {
        // A failed poll is retried after 10 * 1000 = 10000 ms, the same delay as for a pending
        // status.
        handler.postDelayed(queryOrderTask, 10*1000);
    }

    @Override
    public void showQueryCustomerOrderResp(CustomerMatchedOrderResp customerMatchedOrderResp) {
        if (customerMatchedOrderResp.isSuccess()) {
            // Status 0 keeps polling; any other status drops all polls and closes. A failed
            // response only shows its message, and since nothing is rescheduled, polling stops.
            if (customerMatchedOrderResp.getData().getOrderStatus() == 0) {
                handler.postDelayed(queryOrderTask, 10*1000);
            } else {
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        } else {
            ToastUtils.showLong(customerMatchedOrderResp.getRespMsg());
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CashPreviewPresenter();
    }

    @OnClick({ViewIds.transfer_confirm_bt, ViewIds.back_bt})
    public void onViewClick(View view) {
        // Back closes the preview without creating an order.
        if (view.getId() == ViewIds.back_bt) {
            finish();
        } else if (view.getId() == ViewIds.transfer_confirm_bt) {
            // Sends preOrderReq, which now carries the amounts that showPreviewPayInfo filled in.
            showLoadingDialog(true, false);
            CashPreviewPresenter previewPresenter = (CashPreviewPresenter) presenter;
            RaldaRelApiProvider.Holder.INSTANCE.service.createCashInOrder(preOrderReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomerPreOrderObserver(previewPresenter));
        }
    }
}
