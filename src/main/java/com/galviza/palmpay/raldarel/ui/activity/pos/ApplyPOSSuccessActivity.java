/*
 * Result page for a POS application. setupView looks up the result views and initData reads the
 * assignee id from the intent. processLogic shows a loading dialog and asks the server for the
 * apply state, which PosApplySubscriber handles on the main thread using the public view fields.
 * Close finishes the page, and the device-list action opens POSDeviceListActivity first.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.p2p.pos.subscriber.PosApplySubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/apply_pos_success_page")
public class ApplyPOSSuccessActivity extends BaseActivity {


    /**
     * The views below are public so the subscriber can fill or toggle them; they are null until
     * setupView runs.
     */
    public Group resultGroup;
    public ImageView successLogo;
    public TextView successText;
    public TextView successTipsText;
    public TextView bindPosButton;
    public String assigneeId;
    public String pendingId;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_layout_apply_pos_success_activity;
    }

    @Override
    public void setupView() {
        resultGroup = findViewById(ViewIds.result_group);
        successLogo = findViewById(ViewIds.success_logo);
        successText = findViewById(ViewIds.success_txt);
        successTipsText = findViewById(ViewIds.success_tips_txt);
        bindPosButton = findViewById(ViewIds.bind_pos_btn);
    }

    @Override
    public void initData() {
        // Null when the launching intent carries no KEY_BD_ASSIGNEE_ID extra.
        assigneeId = getIntent().getStringExtra("KEY_BD_ASSIGNEE_ID");
    }

    @AutoDataInstrumented
    public void onCloseClicked(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        finish();
    }

    @AutoDataInstrumented
    public void onDeviceListClicked(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        Intent intent = new Intent(this, POSDeviceListActivity.class);
        startActivity(intent);
        // Finishing after startActivity leaves the device list in place of this page on the back
        // stack.
        finish();
    }

    @Override
    public void processLogic() {
        // The dialog is shown before the request and is left for the subscriber to dismiss.
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.checkPosApplyState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosApplySubscriber(this));

    }

}
