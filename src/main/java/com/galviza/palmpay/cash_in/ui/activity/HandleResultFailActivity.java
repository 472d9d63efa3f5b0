/*
 * Shows the failed cash-in or withdrawal result screen, with one button that closes it and routes
 * back to the recharge screen. ARouter injection in setupView fills orderNo and orderType from the
 * Intent, and initData reads the Intent itself if orderNo is still empty. orderType only chooses
 * analytics names: "3" logs withdraw events, and any other value, including null, logs fund
 * events. The same choice happens once for the page view in initData and again for the retry
 * click.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;

/**
 * Other screens open this page by this route path rather than by class.
 */
@Route(path = "/cash_in_out/result_fail")
public class HandleResultFailActivity extends BaseActivity {

    public Button completeButton;

    @Autowired(name = "orderNo")
    public String orderNo;
    @Autowired(name = "orderType")
    public String orderType = "2";

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_result_fail;
    }

    /**
     * Handles only the complete button; clicks on any other view are tracked and otherwise
     * ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ViewIds.ciar_complete_btn) {
                // The failure page is finished before the recharge route is opened.
                // FLAG_ACTIVITY_SINGLE_TOP makes a recharge activity already at the top of the
                // stack receive the Intent instead of a new instance being created.
                finish();
                ARouter.getInstance().build("/cashin/recharge").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(HandleResultFailActivity.this);
                if ("3".equals(orderType)){
                    AnalyticsTracker.InstanceHolder.instance.logEventName("Withdraw_New_Bank_Account_Result_Failed_Click_Try_it_again");
                }else {
                    AnalyticsTracker.InstanceHolder.instance.logEventName("Fund_Bank_card_Result_Failed_Click_Try_it_again");
                }
            }
        }
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If injection has not filled orderNo, this reads the same "orderNo" extra directly, so
        // orderNo is set whichever of the two runs.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra("orderNo");
        }
        if ("3".equals(orderType)){
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Withdraw_Result_Failed");
        }else {
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Fund_Result_Failed");
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        completeButton = findViewById(ViewIds.ciar_complete_btn);
        completeButton.setOnClickListener(clickListener);
        // Injection runs after the listener is attached; orderType is read only later, at click
        // time or in initData.
        ARouter.getInstance().inject(this);
    }

}
