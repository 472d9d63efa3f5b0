/*
 * Shows a supporter's cash-in order screen. It reads an order number and a scan flag from the
 * intent, fetches the order from the API and fills the header and fee rows with it. The scan flag,
 * held in scanState, sets the bottom button text and decides what a tap on it does. Before a scan,
 * a tap opens the QR scanner; after a scan, it opens an authentication screen whose returned token
 * confirms the order. The page registers on EventBus in initData and unregisters in onDestroy, so
 * it receives push messages only while it exists.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.req.ConfirmOrderReq;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.galviza.palmpay.raldarel.db.LocalP2pOrderDatabase;
import com.galviza.palmpay.raldarel.ui.view_model.ModelP2pOrderTradingInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import net.ralmero.callback.SuccessObserver;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.p2p.supporter.location.SupporterLocationTask;
import app.p2p.order.callbacks.ConfirmOrderCallback;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/p2p/supporter_trading_cash_in_page")
public class SupporterCashInTradingPage extends BaseActivity {
    /**
     * Fee rows bound in setupView; each exposes amountTv and related text views that
     * setTradeOrderInfo fills.
     */
    public ModelItemFee amountItem;
    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public ModelItemFee feeItem;
    public ModelItemFee vatItem;
    public ModelItemFee supporterCashReceiveItem;
    public ModelItemFee supporterPalmpayPaymentItem;
    public RelativeLayout nextBtnArea;
    public TextView nextBtn;
    public ModelPageWhiteTitle titleArea;
    public ModelP2pOrderTradingInfo tradeTitleInfo;

    /**
     * Stays null until the first successful load; the call-icon branch checks it before use.
     */
    public QueryTradingOrderInfoRsp.DataBean orderInfo;
    /**
     * Comes from the "orderNo" intent extra and is used for loading, cancelling, authentication,
     * confirmation and the push-message match.
     */
    public String orderNo;
    public ConfirmOrderRsp confirmOrderRsp;
    /**
     * 0 before a scan result and 1 after it; only initData and onNewIntent set it, both from
     * scanCodeResult.
     */
    public int scanState = 0;
    public boolean scanCodeResult = false;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_cash_in_trading_page;
    }

    @Override
    public void setupView() {

        tradeTitleInfo = (ModelP2pOrderTradingInfo) findViewById(ViewIds.pcitp_trade_title_info);
        amountItem = (ModelItemFee) findViewById(ViewIds.pcitp_amount_item);
        commissionCashItem = (ModelItemFee) findViewById(ViewIds.pcitp_commission_cash_item);
        commissionPointsItem = (ModelItemFee) findViewById(ViewIds.pcitp_commission_points_item);
        feeItem = (ModelItemFee) findViewById(ViewIds.pcitp_fee_item);
        vatItem = (ModelItemFee) findViewById(ViewIds.pcitp_vat_item);
        supporterCashReceiveItem = (ModelItemFee) findViewById(ViewIds.pcitp_supporter_cash_receive_item);
        supporterPalmpayPaymentItem = (ModelItemFee) findViewById(ViewIds.pcitp_supporter_palmpay_payment_item);
        nextBtn = (TextView) findViewById(ViewIds.pcitp_next_btn);
        final ImageView pcitpScanIv = (ImageView) findViewById(ViewIds.pcitp_scan_iv);
        nextBtnArea = (RelativeLayout) findViewById(ViewIds.pcitp_next_btn_area);
        titleArea = (ModelPageWhiteTitle) findViewById(ViewIds.pcitp_title_area);
        // The title's content text is the cancel link, shown in green and clickable through
        // clickListener.
        titleArea.contentTextView.setTextColor(getResources().getColor(ColorRes.base_color_green));
        supporterCashReceiveItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayPaymentItem.feePercentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterCashReceiveItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayPaymentItem.amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterCashReceiveItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        supporterPalmpayPaymentItem.amountSignTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        supporterCashReceiveItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        supporterPalmpayPaymentItem.feePercentTv.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        // The VAT row is hidden when isGhana() is true, but setTradeOrderInfo still fills in its
        // amount.
        if (MainApplication.isGhana()) {
            vatItem.setVisibility(View.GONE);
        }

        // All three views share clickListener, which branches on the tapped view's id.
        tradeTitleInfo.callPhoneImage.setOnClickListener(clickListener);
        nextBtnArea.setOnClickListener(clickListener);
        titleArea.contentTextView.setOnClickListener(clickListener);
    }

    /**
     * Fetches the order on the io scheduler and handles the result on the main thread; the
     * subscription is passed to addSubscription.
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
                        // An empty response or missing data returns quietly, so orderInfo and the
                        // page keep their previous state.
                        if (queryTradingOrderInfoRsp == null || queryTradingOrderInfoRsp.getData() == null) {
                            return;
                        }
                        orderInfo = queryTradingOrderInfoRsp.getData();
                        setTradeOrderInfo();

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onBusinessFailure(CommonResult businessFailRsp) {
                        // Business failures show a fixed message, not the server's text.
                        ToastUtils.showLong("Failed to load order");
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
        // Glide shows the placeholder avatar while the customer image loads.
        Glide.with(this).load(orderInfo.getCustomerHeadImage()).apply(new RequestOptions().placeholder(DrawableIds.avatar_example)).into(tradeTitleInfo.avatarImage);
        tradeTitleInfo.userName.setText(orderInfo.getCustomerFullName());
        tradeTitleInfo.location.setText(orderInfo.getTradeAddressTitle());
        tradeTitleInfo.dressDetail.setText(orderInfo.getTradeAddress());
        tradeTitleInfo.referenceNumber.setText("Reference number: " + orderInfo.getOrderId());
        tradeTitleInfo.time.setText("Transaction time: " + CommonUtils.formatDateTime(orderInfo.getUpdateTime()));
        tradeTitleInfo.orderState.setText(DisplayUtils.getStatusLabelA(orderInfo.getOrderStatus()));

        amountItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAmount()));
        commissionCashItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentRedeemFee()));
        // Points are turned into their raw number text by appending to an empty string, while cash
        // values go through formatAmount.
        commissionPointsItem.amountTv.setText(orderInfo.getAgentRedeemPoint() + "");
        // Both supporter rows show the same getAgentPayAmount value.
        supporterPalmpayPaymentItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentPayAmount()));
        supporterCashReceiveItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentPayAmount()));
        feeItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentFee()));
        vatItem.amountTv.setText(CommonUtils.formatAmount(orderInfo.getAgentVat()));
        // The commission rows get amounts above but are then hidden, so they never appear on this
        // page.
        commissionCashItem.setVisibility(View.GONE);
        commissionPointsItem.setVisibility(View.GONE);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            orderNo = intent.getStringExtra("orderNo");
            scanCodeResult = intent.getBooleanExtra("SCAN_CODE_RESULT", false);
        }
        // Example: SCAN_CODE_RESULT true gives scanState 1, so updateBottomView(true) shows the
        // already-charged text and hides the cancel link.
        if (scanCodeResult) {
            scanState = 1;
        } else {
            scanState = 0;
        }
        updateBottomView(scanState == 1);
        loadTradingOrder(orderNo);
        EventBus.getDefault().register(this);
        // Starts the location upload for this order with the value 4; the cash-out page passes 5.
        SupporterLocationTask.startUpload(orderNo, 4);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.pcitp_next_btn_area) {//scan code logic
                // With scanState 0 a tap opens the scanner; with 1 it starts authentication and
                // waits for a result.
                if (scanState == 0) {
                    ARouter.getInstance().build("/qrcode/scan").navigation();
                } else {
                    // result comes back in onActivityResult with request code 55
                    ARouter.getInstance().build("/account/authentication")
                            .withString("extra_order_number", orderNo).navigation(SupporterCashInTradingPage.this, 55);
                }
            } else if (id != ViewIds.pshp_online_tv && id != ViewIds.mtb_right_tv) {
                if (id == ViewIds.potim_avatar) {//dial customer
                    dialCustomer(SupporterCashInTradingPage.this);
                } else if (id == ViewIds.cmpwt_content_text) {//cancel order
                    SupporterCanceOrderlActivity.start(SupporterCashInTradingPage.this, orderNo);
                } else if (id == ViewIds.potim_call_phone_iv) {//call customer
                    if (orderInfo != null) {
                        // Dials the number after stripCountryCode, while dialCustomer uses the raw
                        // number.
                        CommonUtils.dialPhone(SupporterCashInTradingPage.this, CommonUtils.stripCountryCode(orderInfo.getCustomerPhone()));
                    }
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 55 leads to confirmation, which sends the authentication
        // token together with the current orderNo.
        if (resultCode == RESULT_OK && requestCode == 55) {
            String token = data.getStringExtra("extra_token");
            confirmOrder(orderNo, token);
        }
    }

    private void confirmOrder(String orderNo, String token) {
        // Shows the loading dialog before the request; ConfirmOrderCallback receives the outcome.
        showLoadingDialog(true);
        ConfirmOrderReq req = new ConfirmOrderReq(orderNo, token);
        ApiClient.Holder.INSTANCE.apiService.confirmOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmOrderCallback(SupporterCashInTradingPage.this));
    }

    /**
     * Expects orderInfo to be loaded, and opens the dialer with the number filled in; ACTION_DIAL
     * does not place the call itself.
     */
    public static void dialCustomer(SupporterCashInTradingPage context) {
        Uri uri = Uri.parse("tel:" + context.orderInfo.getCustomerPhone());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public final void updateBottomView(boolean isScanCode) {
        if (isScanCode) {
            nextBtn.setText(StringResources.p2p_already_charged);
            // Once scanned, the cancel link is hidden, so the order can only be cancelled from
            // here before the scan.
            titleArea.contentTextView.setVisibility(View.GONE);
        } else {
            nextBtn.setText(StringResources.p2p_scan_qR_code_to_start);
            titleArea.contentTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats initData's intent handling so a reused instance shows the new order; EventBus is
        // not registered again, because EventBus throws if a subscriber registers twice.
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
     * BACKGROUND mode means this handler runs on an EventBus background thread rather than the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRecePushMessage(PushMessage pushMessage) {
        // push for this order: remove it from the local store and close the page
        if ("1412".equals(pushMessage.content.messageType)) {
            ToastUtils.showLong(pushMessage.content.noticeMsg);
            try {
                // businessInfo is parsed as a JSON object; a parse error is caught and logged, and
                // the page stays open.
                JSONObject jsonObject = new JSONObject(pushMessage.content.businessInfo);
                String orderId = jsonObject.optString("orderId");
                if (orderNo.equals(orderId)){
                    LocalP2pOrderDatabase.getInstance(this).getLocalP2pOrderDao().deleteOrderByOrderNo(orderNo);
                    finish();
                }
            } catch (Exception e) {
                Log.e(TAG, "onRecePushMessage: ", e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
