/*
 * Shows a supporter's cash-out order screen. The order number and scan flag come from the
 * launching or new intent, and the order is fetched from the API to fill the customer details and
 * fee rows. The scan flag chooses between a scan button that opens the QR scanner and a waiting
 * text area. Registration on EventBus happens in processLogic and ends in onDestroy; while
 * registered, a push of the matching type opens the success result page for this order and closes
 * this page.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.galviza.palmpay.raldarel.ui.view_model.ModelP2pOrderTradingInfo;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.p2p.supporter.location.SupporterLocationTask;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/p2p/supporter_trading_cash_out_page")
public class SupporterCashOutTradingPage extends BaseActivity {
    public ModelItemFee amountItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public ModelItemFee supporterCashPaymentItem;
    public ModelItemFee supporterPalmpayReceiveItem;
    public RelativeLayout bottomWaitTextArea;
    public RelativeLayout scanBtnArea;
    public ModelPageWhiteTitle titleArea;
    public ModelP2pOrderTradingInfo tradeTitleInfo;

    /**
     * Stays null until the first successful load; the call-icon branch checks it before dialing.
     */
    public QueryTradingOrderInfoRsp.DataBean orderInfo;
    /**
     * Comes from the "orderNo" intent extra and is used for loading, cancelling, the location
     * upload and the result page.
     */
    public String orderNo;
    /**
     * 0 shows the scan button and 1 shows the waiting text; only initData and onNewIntent set it,
     * both from scanCodeResult.
     */
    public int scanState = 0;
    public boolean scanCodeResult = false;


    @Override
    public int getLayoutId() {
        return LayoutId.p2p_cash_out_trading_page;
    }

    @Override
    public void setupView() {
        tradeTitleInfo = (ModelP2pOrderTradingInfo) findViewById(ViewIds.pcotp_trade_title_info);
        amountItem = (ModelItemFee) findViewById(ViewIds.pcotp_amount_item);
        feeItem = (ModelItemFee) findViewById(ViewIds.pcotp_fee_item);
        vatItem = (ModelItemFee) findViewById(ViewIds.pcotp_vat_item);
        commissionCashItem = (ModelItemFee) findViewById(ViewIds.pcotp_commission_cash_item);
        commissionPointsItem = (ModelItemFee) findViewById(ViewIds.pcotp_commission_points_item);
        supporterCashPaymentItem = (ModelItemFee) findViewById(ViewIds.pcotp_supporter_cash_payment_item);
        supporterPalmpayReceiveItem = (ModelItemFee) findViewById(ViewIds.pcotp_supporter_palmpay_receive_item);

        bottomWaitTextArea = (RelativeLayout) findViewById(ViewIds.pcotp_bottom_wait_text_area);
        scanBtnArea = (RelativeLayout) findViewById(ViewIds.pcotp_scan_btn_area);
        titleArea = (ModelPageWhiteTitle) findViewById(ViewIds.pcotp_title_area);

        // The title's content text is the cancel link, shown in green.
        titleArea.contentTextView.setTextColor(getResources().getColor(ColorRes.base_color_green));
        supporterCashPaymentItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayReceiveItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterCashPaymentItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayReceiveItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterCashPaymentItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayReceiveItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        supporterCashPaymentItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        supporterPalmpayReceiveItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));

        // All three views share clickListener, which branches on the tapped view's id.
        titleArea.contentTextView.setOnClickListener(clickListener);
        scanBtnArea.setOnClickListener(clickListener);
        tradeTitleInfo.callPhoneImage.setOnClickListener(clickListener);
    }

    @Override
    public void processLogic() {
        // EventBus registration happens here rather than in initData as on the cash-in page;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            orderNo = intent.getStringExtra("orderNo");
            scanCodeResult = intent.getBooleanExtra("SCAN_CODE_RESULT", false);
        }
        // Example: SCAN_CODE_RESULT true gives scanState 1, so the scan button is hidden and the
        // waiting text is shown.
        if (scanCodeResult) {
            scanState = 1;
        } else {
            scanState = 0;
        }
        updateBottomView(scanState == 1);//update ui
        loadTradingOrder(orderNo);
        // Starts the location upload for this order with the value 5; the cash-in page passes 4.
        SupporterLocationTask.startUpload(orderNo, 5);
    }

    /**
     * Follows the same fetch flow as the cash-in page, but its messages are short toasts.
     */
    public final void loadTradingOrder(String orderNo) {
        ApiClient.Holder.INSTANCE.apiService.queryTradingOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<QueryTradingOrderInfoRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(QueryTradingOrderInfoRsp queryTradingOrderInfoRsp) {
                        // An empty response or missing data returns quietly, leaving orderInfo and
                        // the rows unchanged.
                        if (queryTradingOrderInfoRsp == null || queryTradingOrderInfoRsp.getData() == null) {
                            return;
                        }
                        orderInfo = queryTradingOrderInfoRsp.getData();
                        setTradeOrderInfo();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onBusinessFailure(CommonResult businessFailRsp) {
                        // Business failures show a fixed message, not the server's text.
                        ToastUtils.showShort("Failed to load order");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(e.getMessage());
                        // Only the error path hides a loading dialog; this method never shows one.
                        showLoadingDialog(false);
                    }
                });
    }

    private void setTradeOrderInfo() {
        Glide.with(this)
                .load(orderInfo.getCustomerHeadImage())
                .apply(new RequestOptions().placeholder(DrawableIds.avatar_example))
                .into(tradeTitleInfo.avatarImage);
        tradeTitleInfo.userName.setText(orderInfo.getCustomerFullName());
        tradeTitleInfo.location.setText(orderInfo.getTradeAddressTitle());
        tradeTitleInfo.dressDetail.setText(orderInfo.getTradeAddress());
        tradeTitleInfo.referenceNumber.setText("Reference number: " + orderInfo.getOrderId());
        tradeTitleInfo.time.setText("Transaction time: " + CommonUtils.formatDateTime(orderInfo.getUpdateTime()));
        tradeTitleInfo.orderState.setText(DisplayUtils.getStatusLabelA(orderInfo.getOrderStatus()));

        amountItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAmount()));
        // Fee and VAT use the customer-side values, where the cash-in page uses the agent-side
        // ones.
        feeItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getCustomerFee()));
        vatItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getCustomerVat()));
        commissionCashItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentRedeemFee()));
        // Points are turned into their raw number text, while cash values go through formatAmount.
        commissionPointsItem.amountTv.setText(orderInfo.getAgentRedeemPoint() + "");
        // Both supporter rows show the same getAgentReceiveAmount value; this code does not hide
        // the commission rows here.
        supporterCashPaymentItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentReceiveAmount()));
        supporterPalmpayReceiveItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentReceiveAmount()));
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            // The scan button always opens the scanner, with no authentication step;
            // updateBottomView hides the button once scanState is 1.
            if (id == ViewIds.pcotp_scan_btn_area) {//scan code logic
                ARouter.getInstance().build("/qrcode/scan").navigation();
            } else if (id == ViewIds.cmpwt_content_text) {//cancel order
                SupporterCanceOrderlActivity.start(SupporterCashOutTradingPage.this, orderNo);
            } else if (id != ViewIds.mtb_right_tv) {
                if (id == ViewIds.potim_call_phone_iv && orderInfo != null) {
                    // Dials the customer's number with its country code stripped, and only once
                    // orderInfo has loaded.
                    CommonUtils.dialPhone(SupporterCashOutTradingPage.this, CommonUtils.stripCountryCode(orderInfo.getCustomerPhone()));
                }
            }
        }
    };


    public final void updateBottomView(boolean isScanCode) {
        if (isScanCode) {
            // After a scan, the scan button is hidden and the waiting text is shown instead.
            scanBtnArea.setVisibility(View.GONE);
            bottomWaitTextArea.setVisibility(View.VISIBLE);
        } else {
            scanBtnArea.setVisibility(View.VISIBLE);
            bottomWaitTextArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Repeats initData's intent handling without restarting the location upload; the EventBus
        // registration from processLogic stays in place.
        super.onNewIntent(intent);
        if (null != intent) {
            orderNo = intent.getStringExtra("orderNo");
            scanCodeResult = intent.getBooleanExtra("SCAN_CODE_RESULT", false);
        }
        if (scanCodeResult) {
            scanState = 1;
        } else {
            scanState = 0;
        }
        updateBottomView(scanState == 1);
        loadTradingOrder(orderNo);
    }

    /**
     * Runs on an EventBus background thread; unlike the cash-in page, only the message type is
     * checked and businessInfo is not parsed.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRecePushMessage(PushMessage pushMessage) {
        if ("1409".equals(pushMessage.content.messageType)) {
            // Passes the current orderNo and a fixed order type string of "9" to the result page
            // before closing this page.
            ARouter.getInstance().build("/p2p/result_success").withString("orderNo", orderNo).withString("p2p_orderType", "9").navigation();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
