/*
 * Shows a fixed success page after a recruitment application, with a done button, a share button
 * and analytics events. initData sets the image and both texts, processLogic logs the page view,
 * and clicks log their own events. Done and the back key both navigate to the home route instead
 * of returning to the form; share sends a text built from the current user's first name and an app
 * store address.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.share.res.ShareStringIds;
import app.util.CommonUtils;

public class PromoterRecruitResultActivity extends BaseActivity {
    @BindView(ViewIds.result_img)
    public ImageView mResultImg;
    @BindView(ViewIds.result_tv)
    public TextView mResultTv;
    @BindView(ViewIds.result_desc_tv)
    public TextView mResultDescTv;

    /**
     * Starts the screen from the given context with a plain intent carrying no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PromoterRecruitResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_promoter_recruit_result_activity;
    }

    @Override
    public void setupView() {
        // Binds the fields before initData uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mResultImg.setImageResource(DrawableIds.cv_operation_success);
        mResultTv.setText(StringResources.p2p_application_has_been_submitted);
        mResultDescTv.setText(StringResources.p2p_recruit_apply_success_desc);
    }

    @Override
    public void processLogic() {
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Palmpay_recruit_Result");

    }

    @OnClick({ViewIds.done_tv, ViewIds.share_bt})
    public void onViewClick(View view) {
        int id = view.getId();
        // Any click that is not done_tv is handled as share, the only other id bound here.
        if (id == ViewIds.done_tv) {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_recruit_Result_Click_Confirm");
            ARouter.getInstance()
                    .build("/main/home")
                    .navigation();
        } else {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_recruit_Result_Click_share");
            // Needs a current user in MainApplication; the first name and store address fill the
            // share message's format arguments.
            String firstName = MainApplication.getInstance().getCurrentUser().getFirstName();
            CommonUtils.shareText(this, getString(ShareStringIds.share_partner_recruit_msg, firstName,
                    "https://play.google.com/store/apps/details?id=com.example.agentapp"));
        }
    }


    @Override
    public void onBackPressed() {
        // Overrides back to go to home, so the application form is not shown again.
        StringBuilderUtils.navigate("/main/home");
    }
}
