/*
 * Shows the agent's business information. setupView binds the views and sets the title.
 * processLogic shows a loading dialog, then requests the agent role info on the io scheduler and
 * delivers the result on the main thread to a BusinessInfoObserver that is given this activity.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galviza.palmpartner.R;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.merchant.BusinessInfoObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessInfoActivity extends BaseActivity {

    /**
     * Builds an explicit intent. Starting it from a non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessInfoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.rolesTv)
    public TextView rolesTv;
    @BindView(R.id.agentTypeTv)
    public TextView agentTypeTv;
    @BindView(R.id.branchNameView)
    public View branchNameView;
    @BindView(R.id.branchNameTv)
    public TextView branchNameTv;

    @Override
    public int getLayoutId() {
        return R.layout.main_business_info_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        // The dialog is shown before the request is subscribed, so it is visible for the whole
        // call.
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE
                .apiService
                .getAgentRoleInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessInfoObserver(this));
    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);
        titleTv.setText(R.string.main_business_information);
    }
}
