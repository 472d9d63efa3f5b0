/*
 * Shows the result of an account application. The boolean extra account_apply_result picks the
 * success or failure icon, title, text and button label. The button closes the screen. setupView
 * finds the views and initData fills them, so setupView must have run first or the fields are
 * still null.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;

@Route(path = "/account_apply/result")
public class AccountApplyResultActivity extends BaseActivity {

    public ImageView resultIcon;
    public TextView resultTitle;
    public TextView resultContent;
    public Button completeButton;

    public boolean success;

    @Override
    public int getLayoutId() {
        return R.layout.main_account_apply_result_layout;
    }

    @Override
    public void initData() {

        // A missing extra defaults to false, so the failure texts are shown.
        success = getIntent().getBooleanExtra("account_apply_result", false);
        if(success){
            resultIcon.setImageResource(R.drawable.account_apply_success);
            resultTitle.setText(R.string.main_account_apply_success);
            resultContent.setText(R.string.main_account_apply_success_content);
            completeButton.setText(R.string.main_account_apply_success_bt_txt);
        }else{
            resultIcon.setImageResource(R.drawable.account_apply_failed);
            resultTitle.setText(R.string.main_account_apply_failed);
            resultContent.setText(R.string.main_account_apply_failed_content);
            completeButton.setText(R.string.main_account_apply_failed_bt_txt);
        }
        // In both outcomes the button only records the click and finishes the activity.
        completeButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            finish();
        });
    }

    @Override
    public void setupView() {

        resultIcon = findViewById(R.id.result_icon_img);
        resultTitle = findViewById(R.id.result_title_tv);
        resultContent = findViewById(R.id.result_content_tv);
        completeButton = findViewById(R.id.result_complete_tv);
    }

    @Override
    public void processLogic() {

    }
}
