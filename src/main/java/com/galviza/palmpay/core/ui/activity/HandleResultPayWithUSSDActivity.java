/*
 * Shows the result page after an order is opened for USSD payment. setupView binds the views,
 * injects the route extras and logs an analytics event. initData parses businessData as JSON to
 * find the wallet channel and, for "tigo", switches the page to dial-a-USSD mode. Clicks either
 * open the dialer with the USSD code, show a guide dialog, or go home.
 */
package com.galviza.palmpay.core.ui.activity;

import app.util.CommonUtils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.dialog.GuideDialog;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/core/result_pay_with_ussd")
public class HandleResultPayWithUSSDActivity extends BaseActivity {

    @Autowired(name = "mobile_channel")
    public String mobileChannel;
    @Autowired(name = "business_data")
    public String businessData;

    /**
     * This flag is set only in initData and decides whether the main button dials USSD or goes
     * home.
     */
    public boolean tigoChannel = false;

    public Button completeButton;
    public TextView hintView;
    public TextView guideView;
    public TextView doneView;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_activity_pay_with_ussd;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        try {
            // Malformed businessData makes this throw JSONException. The exception is caught below
            // and leaves the page in its default non-tigo state.
            JSONObject jsonObject = new JSONObject(businessData);
            // The injected mobileChannel is overwritten: payerWalletChannel wins and walletChannel
            // is the fallback. optString gives "" for a missing key, so {"walletChannel":"tigo"}
            // yields "tigo".
            mobileChannel = jsonObject.optString("payerWalletChannel");
            mobileChannel = DisplayUtils.nullToEmpty(mobileChannel);
            if(TextUtils.isEmpty(mobileChannel)){
                mobileChannel = jsonObject.optString("walletChannel");
                mobileChannel = DisplayUtils.nullToEmpty(mobileChannel);
            }
            // The comparison ignores case, so "TIGO" also matches; other channels keep the
            // layout's default texts and visibility.
            if ("tigo".equalsIgnoreCase(mobileChannel)){
                tigoChannel = true;
                completeButton.setText(StringResources.core_pay_with_ussd);
                hintView.setText(StringResources.core_result_pay_with_ussd);
                guideView.setVisibility(View.VISIBLE);
                doneView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupView() {
        completeButton = findViewById(ViewIds.ciap_complete_btn);
        guideView = findViewById(ViewIds.ussd_guide_tv);
        doneView = findViewById(ViewIds.aatur_done_tv);
        hintView = findViewById(ViewIds.atubd_hint_tv);

        completeButton.setOnClickListener(clickListener);
        guideView.setOnClickListener(clickListener);
        doneView.setOnClickListener(clickListener);

        // Injection fills businessData, which initData parses; this only works if setupView runs
        // before initData.
        ARouter.getInstance().inject(this);

        AnalyticsTracker.Holder.INSTANCE.logEventName("FUND_ORDER_OPEN_RESULT_SUCCESS_PAGE");
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int vId = v.getId();
            if (vId == ViewIds.ciap_complete_btn){
                if (tigoChannel){
                    // Dialing needs a channel to look up the USSD code; an empty channel only
                    // shows a toast.
                    if (!TextUtils.isEmpty(mobileChannel)) {
                        String ussdCode = CommonUtils.getUssdCode(mobileChannel);
                        // Encoding keeps characters such as # and * intact inside the tel: URI.
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        String encode = Uri.encode(ussdCode);
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + encode));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("No mobile channel");
                    }
                }else {
                    DisplayUtils.navigateToHome();
                }
            }else if (vId == ViewIds.ussd_guide_tv){
                // 弹窗
                GuideDialog.Builder builder = new GuideDialog.Builder(HandleResultPayWithUSSDActivity.this);
                // The guide dialog receives the channel as resolved in initData.
                builder.walletCode = mobileChannel;
                builder.build();
            }else if (vId == ViewIds.aatur_done_tv){
                //跳转首页
                DisplayUtils.navigateToHome();
            }
        }
    };
}
