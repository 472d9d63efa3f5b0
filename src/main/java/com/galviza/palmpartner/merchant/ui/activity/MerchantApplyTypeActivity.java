/*
 * Lets the user pick one of two onboarding roles, then checks BVN for that role. The selection
 * lives only in the enabled flags of the two title views: selectRoleOne and the view2 touch
 * handler each enable one title and disable the other. The next button reads that flag to choose
 * between checkBvn and checkMerchantBvn, shows a loading dialog, and hands the result to
 * MerchantApplyTypeObserver. The agreement link opens a different web page for each role.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.SpanUtils;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import app.resources.ColorIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import merchant.api.MerchantApiClient;
import merchant.callback.MerchantApplyTypeObserver;
import app.util.StringBuilderUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/merchant/select_roles")
public class MerchantApplyTypeActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleOneView;
    public ImageView checkOneView;
    public TextView titleTwoView;
    public ImageView checkTwoView;
    public TextView nextButton;
    public TextView agreementView;

    @Override
    public int getLayoutId() {
        return LayoutIds.mc_activity_merchant_apply_type;
    }

    @Override
    public void setupView() {

        initStatusBar(Color.WHITE);
        showCustomHomeAsUp(false);

        getSupportActionBar().setElevation(0);

        setTitle("");
        titleOneView = findViewById(ViewIds.textViewTitle1);
        checkOneView = findViewById(ViewIds.imageViewCheck1);
        titleTwoView = findViewById(ViewIds.textViewTitle2);
        checkTwoView = findViewById(ViewIds.imageViewCheck2);
        nextButton = findViewById(ViewIds.textViewNext);
        agreementView = findViewById(ViewIds.textViewAgreement);

        // Role one is the default selection. This call depends on agreementView and the other
        // views being bound just above.
        selectRoleOne();
    }

    @Override
    public void initData() {
        // The listener returns true, which consumes every touch event, so the view's click
        // listeners never fire. Acting on ACTION_DOWN alone makes the selection change on the
        // first touch.
        findViewById(ViewIds.view1).setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                selectRoleOne();
            }
            return true;
        });

        // Mirrors selectRoleOne for the second role. Both check icons are hidden whichever role is
        // chosen, so the enabled title is the only mark of the selection.
        findViewById(ViewIds.view2).setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                agreementView.setVisibility(View.VISIBLE);

                titleOneView.setEnabled(false);
                checkOneView.setVisibility(View.GONE);

                titleTwoView.setEnabled(true);
                checkTwoView.setVisibility(View.GONE);
                nextButton.setEnabled(true);
            }
            return true;
        });

        nextButton.setOnClickListener(this);

        if(agreementView!=null) {
            // Builds the agreement sentence: mc_msg_agreement_3 in gray, then a space and
            // mc_msg_agreement_4 in purple and underlined.
            agreementView.setText(new SpanUtils().append(getString(StringResources.mc_msg_agreement_3))
                    .setForegroundColor(getResources().getColor(ColorIds.text_color_gray3))
                    .append(StringBuilderUtils.newStringBuilder(" ")
                            .append(getString(StringResources.mc_msg_agreement_4)).toString())
                    .setForegroundColor(getResources().getColor(ColorIds.base_purple_1_color))
                    .setUnderline()
                    .create());
        }
        agreementView.setOnClickListener(this);
    }

    @Override
    public void processLogic() {

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        int id = view.getId();
        if (id == nextButton.getId()) {
            // An enabled first title means role one is selected, which calls the promoter BVN
            // check. Otherwise the merchant BVN check is used.
            boolean isRoleOne = titleOneView.isEnabled();
            showLoadingDialog(true);
            Observable<CommonResult> observable;
            if (isRoleOne) {
                observable = MerchantApiClient.Holder.instance.apiService.checkBvn();
            } else {
                observable = MerchantApiClient.Holder.instance.apiService.checkMerchantBvn();
            }
            // The request runs on the io scheduler, and results are delivered on the main thread
            // so the observer can update the UI.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MerchantApplyTypeObserver(this));

        } else if (id == ViewIds.textViewAgreement) {
            if (titleOneView.isEnabled()) {
                StringBuilderUtils.navigateWithString("/main/common_web_view","linkUrl","https://h5.wallet.example/#/agreement/supporter");
            } else if (titleTwoView.isEnabled()) {
                StringBuilderUtils.navigateWithString("/main/common_web_view","linkUrl","https://h5.wallet.example/#/agreement/offline-merchant?showHeader=true");
            }
        }
    }


    /**
     * Selects role one by enabling its title and disabling role two's. The next button and
     * agreement link are enabled for both roles.
     */
    public final void selectRoleOne() {
        agreementView.setVisibility(View.VISIBLE);

        titleOneView.setEnabled(true);
        checkOneView.setVisibility(View.GONE);

        titleTwoView.setEnabled(false);
        checkTwoView.setVisibility(View.GONE);
        nextButton.setEnabled(true);
    }
}
