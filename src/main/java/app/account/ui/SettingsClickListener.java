/*
 * Records the click through AutoTrackEvents, then calls checkSecurityQuestion on the settings page
 * it was built with.
 */
package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;

public class SettingsClickListener implements View.OnClickListener {

  public final SettingsFragment settingsPage;

  public SettingsClickListener(SettingsFragment settingsPage) {
    this.settingsPage = settingsPage;
  }

  @AutoDataInstrumented
  @Override
  public void onClick(View v) {
    AutoTrackEvents.trackViewOnClick(v);
    settingsPage.checkSecurityQuestion();
  }
}
