/*
 * Opens the security question screen when clicked, with verifySecurity set to false, after
 * recording the click for auto-tracking. The fragment passed to the constructor is ignored.
 */
package app.account.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class SecurityQuestionClickListener implements View.OnClickListener {

    public SecurityQuestionClickListener(PinSettingFragment pinSettingFragment) {

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // The click is tracked before navigation, so it is recorded even if the route fails.
        AutoTrackEvents.trackViewOnClick(view);
        ARouter.getInstance().build("/account/security_question")
                .withBoolean("verifySecurity", false)
                .navigation();
    }
}
