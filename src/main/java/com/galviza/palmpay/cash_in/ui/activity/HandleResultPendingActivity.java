/*
 * Pending result page for a fund or withdraw order. setupView finds the button and the hint text
 * and injects the account types and order type. initData then changes the hint and logs the
 * pending event. Because initData writes to hintTextView and reads the injected fields, it relies
 * on setupView having run before it.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;

@Route(path = "/cash_in_out/result_pending")
public class HandleResultPendingActivity extends BaseActivity {

    public Button completeButton;
    public TextView hintTextView;

    /**
     * Both account types default to 5; only 8 changes the hint.
     */
    @Autowired(name = "receiver_account_type")
    public int receiverAccountType = 5;

    @Autowired(name = "payer_account_type")
    public int payerAccountType = 5;

    @Autowired(name = "orderType")
    public String orderType = "2";


    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_pending;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ViewIds.ciap_complete_btn) {
                finish();
            }
        }
    };

    @Override
    public void initData() {
        // The same hint text is set when a withdraw order ("3") has receiver type 8, or when any
        // order has payer type 8. Either condition alone is enough, and if neither holds the
        // layout's own text stays.
        if ("3".equals(orderType) && receiverAccountType == 8) {
            hintTextView.setText(StringResources.ci_pending_hint_text1);
        }
        if (payerAccountType == 8) {
            hintTextView.setText(StringResources.ci_pending_hint_text1);
        }
        // Only "3" counts as a withdraw; null or any other order type is logged as a fund order.
        if ("3".equals(orderType)){
            AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_Result_Pending");
        }else {
            AnalyticsTracker.InstanceHolder.instance.logEventName("Fund_Result_Pending");
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        completeButton = findViewById(ViewIds.ciap_complete_btn);
        hintTextView = findViewById(ViewIds.atubd_hint_tv);
        completeButton.setOnClickListener(clickListener);
        ARouter.getInstance().inject(this);
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
