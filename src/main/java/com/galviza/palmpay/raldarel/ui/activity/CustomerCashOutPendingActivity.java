/*
 * Shows a matched cash-out order and lets the customer confirm it after authentication, cancel it,
 * or leave. The order arrives as JSON in the "business_info" extra; processLogic parses it into
 * orderBean, and bindOrderDetail fills the views, which setupView must already have bound.
 * Confirming opens the authentication route for a result, and a RESULT_OK reply carries a token
 * that is sent with the order id to the confirm endpoint, whose answer ends in
 * showConfirmOrderResp or showError. While registered on the EventBus, the screen also opens the
 * result screen for push messages of type "1411".
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.contract.CustomerOrderPendingContract;
import com.galviza.palmpay.raldarel.ui.view_model.ModelP2pOrderTradingInfo;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.CustomerOrderPendingPresenter;
import app.raldarel.presenter.ConfirmOrderObserver;
import app.autotrack.AutoTrackEvents;
import app.util.CommonUtils;
import app.remote.RaldaRelApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerCashOutPendingActivity extends BasePresenterDialogFragment
        implements CustomerOrderPendingContract.IView {
    /**
     * Request code that ties the authentication route's result back to onActivityResult; results
     * with any other code are passed over.
     */
    private final int CONFIRM_REQUEST_CODE = 100;
    /**
     * Callers must pass the order as JSON of CustomerMatchedOrderResp.DataBean; processLogic reads
     * it back under the same key.
     */
    public static void start(Context context, String businessInfo) {
        Intent intent = new Intent(context, CustomerCashOutPendingActivity.class);
        intent.putExtra("business_info", businessInfo);
        context.startActivity(intent);
    }

    @BindView(ViewIds.title_tv)
    public TextView mTitleTv;
    @BindView(ViewIds.transfer_amount_content)
    public ModelPreviewItem mAmountTv;
    @BindView(ViewIds.transfer_info_content)
    public ModelP2pOrderTradingInfo mModelTradingInfo;
    @BindView(ViewIds.transfer_fee_content)
    public ModelPreviewItem mFeeView;
    @BindView(ViewIds.transfer_vat_content)
    public ModelPreviewItem mVATView;
    @BindView(ViewIds.transfer_cash_payment)
    public TextView mPayAmountTv;
    @BindView(ViewIds.transfer_receive_amount)
    public TextView mReceiveAmountTv;

    /**
     * Null until setupView runs, hence the null check in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Set from the launch extra in processLogic and stays null when that extra is empty;
     * onViewClick then ignores confirm and cancel.
     */
    public CustomerMatchedOrderResp.DataBean orderBean;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_cash_out_pending_activity;
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without it onTransferPushMessage receives no
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the authentication route goes on; any other result leaves
        // the screen as it is.
        if (requestCode == CONFIRM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String token = data.getStringExtra("extra_token");
            // The loading dialog stays up until showConfirmOrderResp or showError hides it.
            showLoadingDialog(true);
            // The cast holds because createPresenter returns a CustomerOrderPendingPresenter; the
            // observer receives it.
            CustomerOrderPendingPresenter orderPresenter = (CustomerOrderPendingPresenter) presenter;
            // The call runs on the io scheduler and is observed on the main thread, so the result
            // can touch views.
            RaldaRelApiProvider.Holder.INSTANCE.service
                    .confirmMoneyOutOrder(new ConfirmOrderReq(orderBean.getOrderId(), token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfirmOrderObserver(orderPresenter));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering stops push events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage pushMessage) {
        // Messages without content are dropped before any type check.
        if (pushMessage.content == null) {
            return;
        }
        // Only this one type is handled; businessInfo is parsed like the launch extra, and its
        // order id and status go to the result screen.
        if ("1411".equals(pushMessage.content.messageType)) {
            if (!TextUtils.isEmpty(pushMessage.content.businessInfo)) {
                CustomerMatchedOrderResp.DataBean matchedOrder = new Gson().fromJson(pushMessage.content.businessInfo, CustomerMatchedOrderResp.DataBean.class);
                CustomerOrderResultActivity.start(this, matchedOrder.getOrderId(), matchedOrder.getOrderStatus());
            }
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // A missing or empty extra leaves orderBean null and the views unfilled.
        String businessInfo = getIntent().getStringExtra("business_info");
        if (TextUtils.isEmpty(businessInfo)) {
            return;
        }
        orderBean = new Gson().fromJson(businessInfo, CustomerMatchedOrderResp.DataBean.class);
        bindOrderDetail(orderBean);
    }

    @Override
    public void setupView() {
        // Must run before any view field is used; bindOrderDetail relies on these bindings.
        unbinder = ButterKnife.bind(this);
        mTitleTv.setText(StringResources.p2p_cash_out_details_text);
        // Below API 21 the window keeps its default system bars.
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
    public void showConfirmOrderResp(ConfirmOrderRsp confirmOrderRsp) {
        showLoadingDialog(false);
        // On success the result screen opens; otherwise the server message is shown and the user
        // stays here.
        if (confirmOrderRsp.isSuccess()){
            String orderId = confirmOrderRsp.getData().getOrderId();
            int orderStatus = confirmOrderRsp.getData().getOrderStatus();
            // The fourth argument is the same "9" that the preview screen sends as order type in
            // its non-cash-in branch.
            CustomerOrderResultActivity.start(this, orderId, orderStatus, "9");
        }else {
            ToastUtils.showLong(confirmOrderRsp.getRespMsg());
        }
    }

    @Override
    public void showError(String e) {
        showLoadingDialog(false);
        ToastUtils.showLong(e);
    }

    @Override
    public void showOrderDetailResp(CustomerMatchedOrderResp customerMatchedOrderResp) {
        // Rebinds the views from the new data; orderBean, which the click handlers read, is not
        // replaced here.
        if (customerMatchedOrderResp.isSuccess()) {
            bindOrderDetail(customerMatchedOrderResp.getData());
        } else {
            ToastUtils.showLong(customerMatchedOrderResp.getRespMsg());
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerOrderPendingPresenter();
    }

    @OnClick({ViewIds.menu_tv, ViewIds.back_bt, ViewIds.transfer_confirm_bt})
    public void onViewClick(View view) {
        // Back works even without an order; confirm and cancel both need orderBean.
        if (view.getId() == ViewIds.back_bt) {
            finish();
        } else if (null == orderBean) {
            // Without an order there is nothing to confirm or cancel.
        } else if (view.getId() == ViewIds.transfer_confirm_bt) {
            // The order number goes with the route, and the reply comes back to onActivityResult
            // under CONFIRM_REQUEST_CODE.
            ARouter.getInstance()
                    .build("/account/authentication")
                    .withString("extra_order_number", orderBean.getOrderId())
                    .navigation(this, CONFIRM_REQUEST_CODE);
        }else if(view.getId() == ViewIds.menu_tv){
            CustomerCashOrderCancelActivity.start(this,orderBean.getOrderId());
        }
    }

    /**
     * Fills every order view from dataBean; null input leaves the views as they are.
     */
    public final void bindOrderDetail(CustomerMatchedOrderResp.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // The dial handler reads the agent phone from orderBean when clicked and strips its
        // country code before dialing.
        mModelTradingInfo.callPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // Reports the click to tracking before acting on it.
                AutoTrackEvents.trackViewOnClick(v);
                CommonUtils.dialPhone(CustomerCashOutPendingActivity.this,
                        CommonUtils.stripCountryCode(orderBean.getAgentPhone()));
            }
        });
        CommonUtils.loadAvatar(this, dataBean.getAgentHeadImage(), mModelTradingInfo.avatarImage);
        mModelTradingInfo.userName.setText(dataBean.getAgentFullName());
        mModelTradingInfo.location.setText(dataBean.getTradeAddressTitle());
        mModelTradingInfo.dressDetail.setText(dataBean.getTradeAddress());
        // The planned time is formatted by CommonUtils and then placed into a localized format
        // string; the reference number below is handled the same way.
        mModelTradingInfo.time.setText(getString(StringResources.p2p_expected_trading_time_format_text,
                CommonUtils.formatDateTime(dataBean.getPlannedTradingTime())));
        mModelTradingInfo.referenceNumber.setText(getString(StringResources.p2p_reference_number_format_text, dataBean.getOrderId()));
        mAmountTv.setContent(CommonUtils.formatCurrencyAmount(dataBean.getAmount()));
        mFeeView.setContent(CommonUtils.formatCurrencyAmount(dataBean.getCustomerFee()));

        mVATView.setContent(CommonUtils.formatCurrencyAmount(dataBean.getCustomerVat()));
        // For Ghana the VAT row is hidden, even though its content was set just above.
        if (MainApplication.isGhana()){
            mVATView.setVisibility(View.GONE);
        }
        // The customer's pay amount and the agent's receive amount are both shown as formatted
        // currency.
        mPayAmountTv.setText(CommonUtils.formatCurrencyAmount(dataBean.getCustomerPayAmount()));
        mReceiveAmountTv.setText(CommonUtils.formatCurrencyAmount(dataBean.getAgentReceiveAmount()));
    }
}
