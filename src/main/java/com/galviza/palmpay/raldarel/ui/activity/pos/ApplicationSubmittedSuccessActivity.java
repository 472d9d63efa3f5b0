/*
 * Shows a confirmation layout once an application has been submitted; its only action,
 * handleClick, closes the screen.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.view.View;

import app.base2.BaseActivity;
import app.res3.LayoutId;

public class ApplicationSubmittedSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_layout_application_submit_success_activity;
    }

    @Override
    public void setupView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    /**
     * Click handler taking a View, so a layout onClick attribute can reach it; any tap just
     * finishes the activity.
     */
    public void handleClick(View view){
        finish();
    }
}
