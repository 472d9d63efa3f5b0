/*
 * Success screen after binding a POS terminal. Its handler returns to the home screen by finishing
 * the activities above it.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.app.Activity;
import android.view.View;

import com.galviza.palmpay.util.ActivityUtils;

import app.base2.BaseActivity;
import app.p2p.R;

public class BindPOSSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_bind_pos_success_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {

    }

    public void handleClick(View view) {
        // Looks up the home activity by class name; if it is not in the stack, the tap does
        // nothing.
        Activity homePageActivity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.ui.activity.HomeActivity");
        if (homePageActivity != null) {
            ActivityUtils.finishToActivity(homePageActivity, false);
        }
    }

}
