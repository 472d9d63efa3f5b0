/*
 * Runs the same accept flow as AcceptOrderActivity, reached through the ARouter path
 * /p2p/accept_order_dialog_page, with a close button and a title chosen by message type. setupView
 * binds the views and then has ARouter inject orderNo and messageType from the intent extras.
 * handleIntent fills either field if still empty, sets the title and always starts a 91-second
 * countdown that closes the page. processLogic sends the commission and order-info queries to
 * their dialog callbacks.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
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
import app.res3.StringResources;
import app.res3.ViewIds;
import app.p2p.supporter.location.SupporterLocationTask;
import app.p2p.order.callbacks.AcceptOrderDialogCallback;
import app.p2p.order.callbacks.QueryCommissionDialogCallback;
import app.p2p.order.callbacks.QueryTradingOrderDialogCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.QueryCommissionRsp;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/accept_order_dialog_page")
public class AcceptOrderDialogActivity extends BaseActivity {
    /**
     * Set from the orderNo extra by AcceptOrderDialogActivity$$ARouter$$Autowired when setupView
     * calls inject.
     */
    @Autowired(name = "orderNo")
    public String orderNo;
    @Autowired(name = "message_type")
    public String messageType;
    public CountDownTimer timer;
    public ImageView avatarView;
    public TextView nameView;
    public TextView locationView;
    public Button acceptButton;
    public TextView distanceView;
    public ModelItemFee tradingTimeItem;
    public ModelItemFee amountItem;
    public ModelItemFee commissionCashItem;
    public ModelItemFee commissionPointsItem;
    public TextView locationTitleView;
    public ImageView closeButton;
    public TextView titleView;
    public QueryCommissionRsp commission;
    public QueryTradingOrderInfoRsp.DataBean orderData;


    // 用于处理不同的按钮点击事件
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == ViewIds.pao_accept_btn) {
                // The order number read at tap time goes to both the request and its callback.
                String orderNo = AcceptOrderDialogActivity.this.orderNo;
                showLoadingDialog(true);
                SupporterLocationTask.startUpload(3);
                ApiClient.Holder.INSTANCE.apiService.acceptOrder(orderNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AcceptOrderDialogCallback(AcceptOrderDialogActivity.this, orderNo));
                // Stopping the countdown keeps it from closing the page while the accept request
                // is pending.
                timer.cancel();
            } else if (id == ViewIds.paoda_iv_close) {
                // Close only finishes the activity, and onDestroy then cancels the running timer.
                finish();
            }
        }
    };

    /**
     * Requires setupView to have run, since this method writes titleView and the timer's ticks
     * write acceptButton.
     */
    public final void handleIntent(Intent intent) {
        if (TextUtils.isEmpty(orderNo))
            orderNo = intent.getStringExtra("orderNo");
        if (TextUtils.isEmpty(messageType))
            messageType = intent.getStringExtra("message_type");
        // Type 1401 selects the cash-out title and 1400 the cash-in one. Any other value, null
        // included, leaves the title unchanged. Putting the literal first means a null messageType
        // cannot throw.
        if ("1401".equals(messageType)) {
            titleView.setText(StringResources.p2p_cash_out_orderable);
        } else if ("1400".equals(messageType)) {
            titleView.setText(StringResources.p2p_cash_in_orderable);
        }
        if (timer != null)//防止倒计时中重启页面赋值覆盖导致连续倒计时
            timer.cancel();

        // Unlike AcceptOrderActivity, this countdown always starts, chained straight onto the
        // constructor. With 91000 ms and 1000 ms ticks, about 90999 ms remain at the first tick,
        // so the button reads Accept(90s).
        timer = new CountDownTimer(91000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long leftTime = millisUntilFinished / 1000;
                acceptButton.setText("Accept(" + leftTime +"s)");
            }

            @Override
            public void onFinish() {
                acceptButton.setEnabled(false);
                AcceptOrderDialogActivity.this.finish();
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_accept_order_dialog_activity;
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
        // Reloading after handleIntent means both queries use the new order's number.
        processLogic();
    }

    @Override
    public void processLogic() {
        // Both requests go out together, their results arrive on the main thread in no fixed
        // order, and the loading dialog is shown only before the second.
        final String orderNo = this.orderNo;
        ApiClient.Holder.INSTANCE.apiService.queryCommission(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryCommissionDialogCallback(this));


        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.queryTradingOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryTradingOrderDialogCallback(this));

    }

    @Override
    public void setupView() {
        avatarView = findViewById(ViewIds.pao_avatar);
        nameView = findViewById(ViewIds.pao_name_tv);
        locationView = findViewById(ViewIds.pao_location_tv);
        acceptButton = findViewById(ViewIds.pao_accept_btn);
        distanceView = findViewById(ViewIds.pao_distance_tv);
        titleView = findViewById(ViewIds.paoda_title);
        tradingTimeItem = findViewById(ViewIds.pao_trading_time_item);
        amountItem = findViewById(ViewIds.pao_amount_item);
        commissionCashItem = findViewById(ViewIds.pao_commission_cash_item);
        commissionPointsItem = findViewById(ViewIds.pao_commission_points_item);
        locationTitleView = findViewById(ViewIds.pao_location_title_tv);
        closeButton = findViewById(ViewIds.paoda_iv_close);

        // Accept starts disabled, and nothing in this class enables it again. One listener serves
        // both Accept and close, and it tells them apart by view id.
        acceptButton.setEnabled(false);
        acceptButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        // injects the @Autowired extras
        ARouter.getInstance().inject(this);
    }
}
