/*
 * Shows the outcome of an unlink. initData reads the IS_SUCCESS extra and sets the title, message
 * and icon to either the success set or the failure set, and the complete button closes the
 * screen. initData uses the views that setupView finds, so setupView must run first.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import app.base2.BaseActivity;

public class UnlinkResultActivity extends BaseActivity {

    public boolean isSuccess = true;
    public TextView titleText;
    public TextView contentText;
    public Button completeButton;
    public ImageView resultIcon;

    @Override
    public int getLayoutId() {
        return ResLayouts.activity_unlink_result;
    }

    @Override
    public void initData() {
        // The extra defaults to false, so a missing extra shows the failure texts even though the
        // field starts as true.
        isSuccess = getIntent().getBooleanExtra("IS_SUCCESS", false);
        if (isSuccess) {
            titleText.setText(StringResources.ci_unlink_title_succeed);
            contentText.setText(StringResources.ci_unlink_content_succeed);
            resultIcon.setImageResource(DrawableIds.cv_operation_success);
        } else {
            titleText.setText(StringResources.ci_unlink_title_failure);
            contentText.setText(StringResources.ci_unlink_content_failure);
            resultIcon.setImageResource(DrawableIds.cv_operation_fail);
        }
    }

    @Override
    public void setupView() {
        titleText = (TextView) findViewById(ViewIds.aur_result_hint_tv);
        contentText = (TextView) findViewById(ViewIds.aur_result_content_tv);
        resultIcon = (ImageView) findViewById(ViewIds.aur_iv);
        completeButton = (Button) findViewById(ViewIds.aur_complete_btn);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void processLogic() {

    }
}
