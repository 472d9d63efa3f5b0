/*
 * Shows the detail of one internet bill order, loaded by its order number. The number comes from
 * ARouter injection, then the "orderNo" extra, then the data URI's query. initData requests the
 * order on an IO thread, and InternetBillDetailCallback receives it on the main thread; the public
 * view fields found in setupView are there for that callback. shareOrder shows the loading dialog,
 * sends the share request and passes the current user and payAmount to InternetBillShareCallback.
 * Two static handlers, onCallMeTap and onCallMeClick, each open the call-me route from a view.
 */
package com.galviza.palmpay.teller.ui.activity;

import app.util.StringBuilderUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.teller.bean.OrderDetailRsp;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.wallet.modules.teller.R;
import app.teller.api.TellerApiClient;
import teller.bill.callback.InternetBillDetailCallback;
import teller.bill.callback.InternetBillShareCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/internet_bill_detail")
public class InternetBillDetailActivity extends BaseActivity {
    /**
     * Filled by injection, with fallbacks in initData when it is still empty.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    public ModelTitleContentImg payMethodMessage;
    public ModelTitleContentImg userIdMessage;
    public ModelTitleContentImg billTypeMessage;
    public TextView tradingNumberText;
    public TextView orderDateText;
    public TextView transIdText;
    public ModelAmountList amountList;

    public View failReasonView;
    public TextView failReasonText;
    public TextView customServiceText;
    public ModelBillDetailTitle titleInfo;
    public OrderDetailRsp orderDetailRsp;

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        // ARouter field injection
        ARouter.getInstance().inject(this);

        payMethodMessage = findViewById(R.id.atubd_pay_method_message);
        userIdMessage = findViewById(R.id.atubd_user_id_message);
        billTypeMessage = findViewById(R.id.atubd_bill_type);
        tradingNumberText = findViewById(R.id.atubd_trading_number_tv);
        // Lookups use the ids of qt_internet_bill_detail_activity; a missing id leaves the field
        // null.
        transIdText = findViewById(R.id.tvTransId);
        orderDateText = findViewById(R.id.atubd_order_date_tv);
        amountList = findViewById(R.id.atubd_amount_list);


        failReasonText = findViewById(R.id.textViewFailReason);
        failReasonView = findViewById(R.id.viewFailReason);

        customServiceText = findViewById(R.id.textViewCustomService);

        titleInfo = findViewById(R.id.atubd_title_info_area);
        titleInfo.icon.setImageResource(R.drawable.cv_internet_icon);

        // Compact fee display is turned off only for Ghana.
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }

        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        // Example: with no injected value and no extra, but a data URI query of orderNo=B7,
        // orderNo becomes "B7".
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.isEmpty(orderNo)) {
            orderNo = uri.getQueryParameter("orderNo");
        }

        // No loading dialog is shown before this request, unlike in shareOrder.
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getOrderDetailV2(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InternetBillDetailCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.qt_internet_bill_detail_activity;
    }

    public static void shareOrder(InternetBillDetailActivity internetBillDetailActivity, long payAmount, String orderNo, String orderType) {
        internetBillDetailActivity.showLoadingDialog(true);
        // orderType travels as the request's transType.
        ShareOrderReq shareOrderReq = new ShareOrderReq();
        shareOrderReq.orderNo = orderNo;
        shareOrderReq.transType = orderType;

        // The user and payAmount are not sent to the server; they go only to
        // InternetBillShareCallback.
        User user = MainApplication.getInstance().getCurrentUser();

        // Subscribed on IO and observed on the main thread, so the callback can update views and
        // the loading dialog.
        ApiClient.Holder.INSTANCE.apiService
                .shareOrder(shareOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InternetBillShareCallback(internetBillDetailActivity, user, payAmount));
    }

    /**
     * Navigation starts from the given view with the "/main/callme" route; onCallMeClick below
     * does the same.
     */
    @AutoDataInstrumented
    public static void onCallMeTap(View view) {
        StringBuilderUtils.navigateFromView(view, "/main/callme");
    }
    @AutoDataInstrumented
    public static void onCallMeClick(View view) {
        StringBuilderUtils.navigateFromView(view, "/main/callme");
    }
}
