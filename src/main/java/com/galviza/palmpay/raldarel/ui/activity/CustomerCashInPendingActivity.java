/*
 * Shows a customer's pending cash-in order: the agent's avatar, name, phone, trading place and
 * time, and reference number, plus the amount, fee, VAT, cash to pay and amount to receive. The
 * order arrives as JSON in the business_info extra and is parsed in processLogic. bindOrder then
 * draws it, and it also runs when the presenter delivers order details; it keeps the last order in
 * orderData. While the screen lives it is registered on the default EventBus, and push messages of
 * type 1406 or 1410 open the result screen. The menu item opens the cancel screen for the bound
 * order.
 */
package com.galviza.palmpay.raldarel.ui.activity;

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

import com.google.gson.Gson;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.contract.CustomerOrderPendingContract;
import com.galviza.palmpay.raldarel.ui.view_model.ModelP2pOrderTradingInfo;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.CustomerOrderPendingPresenter;
import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerCashInPendingActivity extends BasePresenterDialogFragment
        implements CustomerOrderPendingContract.IView {

    @BindView(ViewIds.title_tv)
    public TextView mTitleTv;

    @BindView(ViewIds.menu_tv)
    public TextView mMenuTv;

    @BindView(ViewIds.transfer_info_content)
    public ModelP2pOrderTradingInfo mModelTradingInfo;

    @BindView(ViewIds.transfer_amount_content)
    public ModelPreviewItem mAmountTv;

    @BindView(ViewIds.transfer_fee_content)
    public ModelPreviewItem mFeeView;

    @BindView(ViewIds.transfer_vat_content)
    public ModelPreviewItem mVATView;

    @BindView(ViewIds.transfer_cash_payment)
    public TextView mPayAmountTv;

    @BindView(ViewIds.transfer_receive_amount)
    public TextView mReceiveAmountTv;

    public Unbinder unbinder;

    /**
     * Passes the order as a JSON string under business_info, the key processLogic reads back.
     */
    public static void start(Context context, String orderData) {
        context.startActivity(new Intent(context, CustomerCashInPendingActivity.class)
                .putExtra("business_info", orderData));
    }

    /**
     * Last order drawn by bindOrder; it stays null until one is bound, and the cancel menu and the
     * phone button both read it.
     */
    public CustomerMatchedOrderResp.DataBean orderData;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_cash_in_pending_activity;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        mTitleTv.setText(StringResources.p2p_cash_in_details_text);
        mMenuTv.setText(StringResources.p2p_cancel_order_text);
        mMenuTv.setVisibility(View.VISIBLE);
        // The window calls below need API 21; on older devices the window keeps its default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusBar为透明的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without this, push messages would never reach
        // onTransferPushMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        final String orderData = getIntent().getStringExtra("business_info");
        // With an empty extra nothing is bound and orderData stays null, so the cancel menu does
        // nothing until presenter data arrives.
        if (!TextUtils.isEmpty(orderData)) {
            this.orderData = new Gson().fromJson(orderData, CustomerMatchedOrderResp.DataBean.class);
            bindOrder(this.orderData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Unregisters so the bus holds no reference to the destroyed screen and stops delivering
        // to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so starting the result screen here happens on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage message) {
        if (null != message.content) {
            // Only message types 1406 and 1410 are handled; any other type, a null content or an
            // empty businessInfo is ignored.
            if ("1406".equals(message.content.messageType)
                    || "1410".equals(message.content.messageType)) {
                if (!TextUtils.isEmpty(message.content.businessInfo)) {
                    CustomerMatchedOrderResp.DataBean data = new Gson().fromJson(message.content.businessInfo,
                            CustomerMatchedOrderResp.DataBean.class);
                    // Uses the order id and status from the push payload rather than orderData,
                    // plus the fixed argument "8"; this screen is not finished here.
                    CustomerOrderResultActivity.start(this, data.getOrderId(),
                            data.getOrderStatus(), "8");
                }
            }
        }
    }

    @OnClick({ViewIds.back_bt, ViewIds.menu_tv})
    public void onViewClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.menu_tv) {
            // Cancels the order held in orderData, which is set whenever an order is bound.
            if (null != this.orderData) {
                CustomerCashOrderCancelActivity.start(this, this.orderData.getOrderId());
            }
        }
    }

    @Override
    public void showConfirmOrderResp(ConfirmOrderRsp rsp) {

    }

    @Override
    public void showOrderDetailResp(CustomerMatchedOrderResp rsp) {
        // A failed reply leaves the shown order unchanged and toasts the server's message.
        if (rsp.isSuccess()) {
            bindOrder(rsp.getData());
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerOrderPendingPresenter();
    }

    public final void bindOrder(CustomerMatchedOrderResp.DataBean data) {
        // A null order is ignored, so the views and orderData keep whatever was bound before.
        if (null == data) {
            return;
        }
        orderData = data;
        CommonUtils.loadAvatar(this,
                data.getAgentHeadImage(),
                mModelTradingInfo.avatarImage);
        // The listener reads orderData when clicked rather than capturing data, so after a later
        // bind it dials the newest agent's number, with the country code stripped.
        mModelTradingInfo.callPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                CommonUtils.dialPhone(CustomerCashInPendingActivity.this,
                        CommonUtils.stripCountryCode(orderData.getAgentPhone()));
            }
        });
        mModelTradingInfo.userName.setText(data.getAgentFullName());
        mModelTradingInfo.location.setText(data.getTradeAddressTitle());
        mModelTradingInfo.dressDetail.setText(data.getTradeAddress());
        // Both lines are format strings: the first takes the formatted planned trading time, the
        // second the order id.
        mModelTradingInfo.time.setText(getString(StringResources.p2p_expected_trading_time_format_text,
                CommonUtils.formatDateTime(data.getPlannedTradingTime())));
        mModelTradingInfo.referenceNumber.setText(getString(StringResources.p2p_reference_number_format_text,
                data.getOrderId()));

        // Every money value goes through the same currency formatter before display.
        mAmountTv.setContent(CommonUtils.formatCurrencyAmount(data.getAmount()));
        mFeeView.setContent(CommonUtils.formatCurrencyAmount(data.getAgentFee()));
        mVATView.setContent(CommonUtils.formatCurrencyAmount(data.getAgentVat()));
        // In Ghana the VAT row is hidden, though its content has already been set above.
        if (MainApplication.isGhana()) {
            mVATView.setVisibility(View.GONE);
        }
        mPayAmountTv.setText(CommonUtils.formatCurrencyAmount(data.getAgentPayAmount()));
        mReceiveAmountTv.setText(CommonUtils.formatCurrencyAmount(data.getCustomerReceiveAmount()));
    }

}
