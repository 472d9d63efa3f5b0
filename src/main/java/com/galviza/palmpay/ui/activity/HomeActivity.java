/*
 * Home screen at route /main/home that shows one of two home containers, chosen by whether
 * PosUtils reports POS mode. processLogic starts the update check through UpdateActivity and
 * queries the agent agreement state, running the request on an IO thread and delivering the result
 * to HomeAgreementObserver on the main thread. Back press closes every activity, asking for
 * confirmation first in POS mode.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.galviza.palmpay.util.PosUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.HomeAgreementObserver;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/home")
public class HomeActivity extends BaseActivity {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupView() {
        View mahContainer = findViewById(R.id.mah_pos_home_container);
        View pmContainer = findViewById(R.id.mah_phone_home_container);
        // Exactly one container is visible: the POS container in POS mode and the phone container
        // otherwise.
        if (PosUtils.isEnable()) {
            pmContainer.setVisibility(View.GONE);
            mahContainer.setVisibility(View.VISIBLE);
        } else {
            pmContainer.setVisibility(View.VISIBLE);
            mahContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        UpdateActivity.start(this, true);

        // The request runs on Schedulers.io and the observer gets its result on the main thread,
        // so it can touch views.
        ApiClient.getInstance().apiService
                .queryAgentAgreementState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeAgreementObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_home;
    }

    @Override
    public void onBackPressed() {

        // Only POS mode asks for confirmation before exiting; otherwise back closes every activity
        // at once.
        if (PosUtils.isEnable()) {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);

            builder.setTitle(R.string.core_title_attention);
            builder.setMessage(R.string.main_msg_confirm_exit);

            builder.setOkButton(R.string.core_confirm, v -> {
                AutoTrackEvents.trackViewOnClick(v);
                // Runs only when the user confirms; the cancel button has only a label and no
                // action set here.
                ActivityUtils.finishAllActivities();
            });

            builder.setCancelText(R.string.core_cancel);

            builder.show();
        } else {
            ActivityUtils.finishAllActivities();
        }
    }
}
