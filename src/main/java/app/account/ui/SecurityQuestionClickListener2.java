/*
 * Records the click through AutoTrackEvents, then routes to the security question screen with
 * verifySecurity set to false.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class SecurityQuestionClickListener2 implements View.OnClickListener {

  public SecurityQuestionClickListener2(SettingsFragment settingsPage) {
  }

  @AutoDataInstrumented
  @Override
  public void onClick(View v) {
    AutoTrackEvents.trackViewOnClick(v);
    ARouter.getInstance().build("/account/security_question").withBoolean("verifySecurity", false).navigation();
  }
}
