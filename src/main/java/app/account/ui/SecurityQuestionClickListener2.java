package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import d.b.a.a.d.a_2;
import app.autotrack.AutoTrackEvents;

public class SecurityQuestionClickListener2 implements View.OnClickListener {

  public SecurityQuestionClickListener2(SettingsFragment settingsPage) {
  }

  @AutoDataInstrumented
  @Override
  public void onClick(View v) {
    AutoTrackEvents.trackViewOnClick(v);
    // Opens the security question page with verifySecurity false. Tracking is recorded first.
    a_2.a().a("/account/security_question").withBoolean("verifySecurity", false).navigation();
  }
}
