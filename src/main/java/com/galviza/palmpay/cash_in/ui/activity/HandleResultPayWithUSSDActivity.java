/*
 * Success page for a wallet funding order that offers to pay by USSD. setupView wires three
 * clickable views to one listener, injects mobileChannel from the Intent and logs the page view.
 * The complete button unwinds the stack to the home activity and then opens the phone dialer
 * prefilled with the USSD code for mobileChannel. The done text closes only this page, and the
 * guide text opens a GuideDialog for the same wallet channel. The layout, data and logic hooks
 * have no work of their own here.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.util.ActivityUtils;

import app.res.drawable.ResLayouts;
import app.res.drawable.ViewIds;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.dialog.GuideDialog;
import app.util.CommonUtils;

@Route(path = "/cashin/result_pay_with_ussd")
public class HandleResultPayWithUSSDActivity extends BaseActivity {

    public Button completeButton;
    public TextView doneTextView;
    public TextView ussdGuideTextView;

    @Autowired(name = "mobile_channel")
    public String mobileChannel;

    @Override
    public int getLayoutId() {
        return ResLayouts.cash_in_activity_pay_with_ussd;
    }

    /**
     * The branch is chosen by view id, and each click is tracked before it is dispatched.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.ciap_complete_btn) {
                // The stack is unwound first, so the dialer opens over the home screen rather than
                // over this page.
                finishToHomeActivity();

                String ussdCode = CommonUtils.getUssdCode(mobileChannel);
                // Uri.encode percent-escapes characters such as '#', so the whole code stays in
                // the tel: URI instead of being cut off as a fragment.
                ussdCode = Uri.encode(ussdCode);
                // ACTION_DIAL only fills in the number in the dialer; the user still has to start
                // the call.
                Intent intent =new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ussdCode));
                // NEW_TASK puts the dialer in its own task, separate from the stack that
                // finishToHomeActivity just unwound.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AnalyticsTracker.InstanceHolder.instance.logEventName("Fund_New_Wallet_Result_Click_Pay_with_USSD");
            } else if (id == ViewIds.ciap_done_tv) {
                finish();
            }else if(id==ViewIds.ussd_guide_tv){
                // walletCode must be set before build() so the dialog shows the guide for the
                // current mobileChannel.
                GuideDialog.Builder builder = new GuideDialog.Builder(HandleResultPayWithUSSDActivity.this);
                builder.walletCode = mobileChannel;
                builder.build();
            }
        }
    };

    /**
     * Looks up HomeActivity1 in the activity stack by its class name; if it isn't there, nothing
     * is finished and this page stays open until the user leaves.
     */
    private void finishToHomeActivity() {
        Activity homeActivity = ActivityUtils.isActivityExistsInStack(
                "com.galviza.palmpay.ui.activity.HomeActivity1");
        if (homeActivity != null) {
            ActivityUtils.finishToActivity(homeActivity, false);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        completeButton = findViewById(ViewIds.ciap_complete_btn);
        doneTextView = findViewById(ViewIds.ciap_done_tv);
        ussdGuideTextView=findViewById(ViewIds.ussd_guide_tv);

        completeButton.setOnClickListener(clickListener);
        doneTextView.setOnClickListener(clickListener);
        ussdGuideTextView.setOnClickListener(clickListener);

        // Injection here is the only place mobileChannel is set, and it happens before any click
        // can read it.
        ARouter.getInstance().inject(this);
        AnalyticsTracker.InstanceHolder.instance.logViewEvent(
                "FUND_ORDER_OPEN_RESULT_SUCCESS_PAGE");
    }
}
