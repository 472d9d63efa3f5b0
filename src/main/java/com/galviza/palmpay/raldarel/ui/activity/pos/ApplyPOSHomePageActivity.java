/*
 * Entry page for applying for a POS. Tapping the apply button logs the click and queries the
 * supporter application state, and SupporterStateSubscriber handles the reply on the main thread.
 * The static helpers take this activity and route onward, either to partner onboarding or to the
 * POS apply flow.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import com.alibaba.android.arouter.launcher.ARouter;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.config.AppConstants;
import app.remote.RaldaRelApiProvider;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.p2p.pos.subscriber.SupporterStateSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/apply_pos_home_page")
public class ApplyPOSHomePageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_layout_apply_pos_home_page_activity;
    }

    @Override
    public void setupView() {
        // The activity itself is the click listener, so onClick handles only this button.
        findViewById(ViewIds.apply_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }


    /**
     * Builds the onboarding URL with AppConstants.getOnboardingUrl(true) and opens the partner
     * application page with it, marking the page type as bindPos; the activity argument is not
     * used.
     */
    public static void openPartnerApply(ApplyPOSHomePageActivity activity) {
        String linkUrl = AppConstants.getOnboardingUrl(true);
        ARouter.getInstance().build("/p2p/partner_apply")
                .withString("extra_type", "bindPos")
                .withString("linkUrl", linkUrl)
                .navigation();
    }

    public static void verifyActivity(ApplyPOSHomePageActivity activity) {
    }

    /**
     * Uses a direct Intent rather than the router path declared on ApplyPOSFlowPageActivity.
     */
    public static void openApplyPosFlow(ApplyPOSHomePageActivity activity) {
        Intent intent = new Intent(activity, ApplyPOSFlowPageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Every tap sends a new state query; the subscriber receives this activity so it can call
        // the static helpers above.
        RaldaRelApiProvider.ProviderHolder.INSTANCE.p2pApi.querySupporterApplicationState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SupporterStateSubscriber(ApplyPOSHomePageActivity.this));
    }
}
