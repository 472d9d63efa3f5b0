/*
 * Shows the success result of a fund or withdrawal order and fetches that order's detail.
 * setupView binds the views and then runs ARouter injection of the orderNo, orderType and
 * AmountNum fields. initData picks the request by orderType: "3" queries the cash-out detail, and
 * any other value queries the cash-in detail, each with its own observer, hint text and analytics
 * event. Because initData writes hintTextView, setupView must run first. The only button closes
 * the screen.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.cash_in.bean.BillDetail;

import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.cashin.callback.HandleResultBillObserver;
import app.cashin.callback.HandleResultDetailObserver;
import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/cashin_out/result_success")
public class HandleResultActivity extends BaseActivity
{
    @Autowired(name = "orderNo")
    public String orderNo;

    /**
     * The "2" default holds only until injection, which replaces it with the "orderType" extra or
     * with null.
     */
    @Autowired(name = "orderType")
    public String orderType = "2";

    @Autowired(name = "AmountNum")
    public long amountNum;

    public TextView amountTextView;
    public TextView payMethodTextView;
    public TextView referenceNumTextView;
    public Button completeButton;
    public RelativeLayout payMethodItem;
    public TextView hintTextView;

    public BillDetail billDetail;

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_result;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Reads the extra again over the injected value, here with 0 as the default instead of the
        // field's current value.
        amountNum = intent.getLongExtra("AmountNum", 0);
        intent.getStringExtra("PayMethod");
        // Falls back to the raw extra when injection left orderNo null or empty.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("orderNo");
        }

        // Example: launched without an "orderType" extra, injection sets null, "3".equals(null) is
        // false, and the cash-in detail is queried.
        if ("3".equals(orderType)) {
            showLoadingDialog(true);
            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryCashOutDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HandleResultDetailObserver(this));
            hintTextView.setText(StringResources.ci_withdraw_success_hint_text);
            AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_Result_Success");
        } else {
            showLoadingDialog(true);
            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryCashInDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HandleResultBillObserver(this));
            hintTextView.setText(StringResources.ci_fund_success_hint_text);
            AnalyticsTracker.InstanceHolder.instance.logEventName("Fund_Result_Success");
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        amountTextView = (TextView) findViewById(ViewIds.ciar_amount_num_tv);
        payMethodTextView = (TextView) findViewById(ViewIds.ciar_pay_method_tv);
        referenceNumTextView = (TextView) findViewById(ViewIds.ciar_reference_num_tv);
        completeButton = (Button) findViewById(ViewIds.ciar_complete_btn);
        payMethodItem = (RelativeLayout) findViewById(ViewIds.ciar_pay_method_item);
        hintTextView = (TextView) findViewById(ViewIds.ciar_result_hint_text_tv);
        payMethodItem.setVisibility(View.GONE);
        completeButton.setOnClickListener(clickListener);
        // Injection runs last, after the views are bound, and sets the three annotated fields from
        // the intent.
        ARouter.getInstance().inject(this);
    }

    /**
     * Only the complete button uses this listener, and it just finishes the activity.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.ciar_complete_btn) {
                HandleResultActivity.this.finish();
            }
        }
    };

}
