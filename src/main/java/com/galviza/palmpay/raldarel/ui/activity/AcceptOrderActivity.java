/*
 * Shows one P2P order and lets the user accept it within a countdown. handleIntent reads orderNo,
 * messageType and the local-order flag from the intent or its data URI, then sets up a 91-second
 * timer. processLogic sends a commission query and an order-info query, and their callbacks
 * receive this activity. Tapping Accept uploads the location, sends acceptOrder and stops the
 * timer. onNewIntent clears the order fields so that a new order replaces the one on screen.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.p2p.supporter.location.SupporterLocationTask;
import app.p2p.order.callbacks.AcceptOrderCallback;
import app.p2p.order.callbacks.QueryCommissionCallback;
import app.p2p.order.callbacks.QueryTradingOrderCallback;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionRsp;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AcceptOrderActivity extends BaseActivity  {
    public String orderNo;
    public String messageType;
    /**
     * True marks a locally stored order, and such an order gets no running countdown.
     */
    public boolean localOrder = false;
    /**
     * Rebuilt on every handleIntent, and cancelled on accept and in onDestroy.
     */
    public CountDownTimer timer;
    public ImageView avatarView;
    public TextView nameView;
    public TextView locationView;
    public Button acceptButton;
    public TextView distanceView;
    public ModelPageWhiteTitle titleArea;
    public ModelItemFee tradingTimeItem;
    public ModelItemFee amountItem;
    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public TextView locationTitleView;

    public QueryCommissionRsp commission;
    public QueryTradingOrderInfoRsp.DataBean orderData;

    public final void handleIntent(Intent intent) {
        // Extras only fill fields that are still empty. onNewIntent empties them first, so a later
        // intent's orderNo and messageType replace those held.
        if (TextUtils.isEmpty(orderNo))
            orderNo = intent.getStringExtra("orderNo");

        if (TextUtils.isEmpty(messageType))
            messageType = intent.getStringExtra("message_type");
        
        // Unlike the two strings, this flag is read from every intent, so an intent without the
        // extra resets it to false.
        localOrder = intent.getBooleanExtra("IS_LOCAL_P2P_ORDER", false);

        // The data URI fills only a string the extras left empty. The URI key is messageType,
        // while the extra key is message_type.
        Uri uri = intent.getData();
        if (uri != null) {
            if (TextUtils.isEmpty(orderNo))
                orderNo = uri.getQueryParameter("orderNo");
            if (TextUtils.isEmpty(messageType))
                messageType = uri.getQueryParameter("messageType");
        }

        if (timer != null)//防止倒计时中重启页面赋值覆盖导致连续倒计时
            timer.cancel();
        // With 91000 ms and 1000 ms ticks, the first tick comes almost at once with about 90999 ms
        // left. Integer division shows that as Accept(90s), and the count then drops each second.
        // onFinish disables Accept and closes the page.
        timer = new CountDownTimer(91000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long leftTime = millisUntilFinished / 1000;
                acceptButton.setText("Accept(" + leftTime +"s)");
            }

            @Override
            public void onFinish() {
                acceptButton.setEnabled(false);
                finish();
            }
        };
        // The timer is still built for a local order, so the Accept handler's timer.cancel() has
        // an object to act on. It just never starts, and the page stays open.
        if (!localOrder) {
            timer.start();
        }
    }

    // 用于处理不同的按钮点击事件
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == ViewIds.pao_accept_btn) {
                // The number read at tap time goes to both the request and its callback.
                String orderNo = AcceptOrderActivity.this.orderNo;
                showLoadingDialog(true);
                SupporterLocationTask.startUpload(3);
                ApiClient.Holder.INSTANCE.apiService.acceptOrder(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AcceptOrderCallback(AcceptOrderActivity.this, orderNo));
                // Stopping the countdown keeps it from closing the page while the accept request
                // is pending.
                timer.cancel();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_accept_order;
    }

    @Override
    public void initData() {
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancelling keeps a pending tick or finish from writing to the views of a destroyed
        // activity.
        if (timer != null)
            timer.cancel();
        timer = null;
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new order replaces the one shown: its extras are read afresh and its info reloaded.
        orderNo = null;
        messageType = null;
        handleIntent(intent);
        processLogic();
    }

    @Override
    public void processLogic() {
        // Both requests are sent at once, and their results arrive on the main thread in no fixed
        // order. The loading dialog is shown just before the second request.
        final String orderNo = this.orderNo;
        ApiClient.Holder.INSTANCE.apiService.queryCommission(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryCommissionCallback(this));


        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.queryTradingOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryTradingOrderCallback(this));
    }

    @Override
    public void setupView() {
        avatarView = findViewById(ViewIds.pao_avatar);
        titleArea = findViewById(ViewIds.pao_title_area);
        nameView = findViewById(ViewIds.pao_name_tv);
        locationView = findViewById(ViewIds.pao_location_tv);
        distanceView = findViewById(ViewIds.pao_distance_tv);
        acceptButton = findViewById(ViewIds.pao_accept_btn);
        tradingTimeItem = findViewById(ViewIds.pao_trading_time_item);
        amountItem = findViewById(ViewIds.pao_amount_item);
        commissionCashItem = findViewById(ViewIds.pao_commission_cash_item);
        commissionPointsItem = findViewById(ViewIds.pao_commission_points_item);
        locationTitleView = findViewById(ViewIds.pao_location_title_tv);

        // Accept starts disabled, and nothing in this class enables it again.
        acceptButton.setEnabled(false);
        acceptButton.setOnClickListener(clickListener);

        titleArea.rightTopTextView.setText("Available Orders");
        titleArea.bottomLine.setVisibility(View.VISIBLE);
    }

}
