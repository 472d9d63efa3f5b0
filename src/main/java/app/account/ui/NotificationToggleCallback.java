/*
 * Handles the server's reply to a request to turn notifications on or off. On success it stores
 * the requested state under key_notification. On a rejected response or a request failure it sets
 * the settings preference back to the opposite of the requested state.
 */
package app.account.ui;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;

import io.reactivex.disposables.Disposable;

public class NotificationToggleCallback extends BaseObserver {

  public final SettingsFragment settingsPage;
  /**
   * The state the user asked for; a revert restores its inverse.
   */
  public final boolean enabled;

  public NotificationToggleCallback(SettingsFragment settingsPage, boolean enabled) {
    this.settingsPage = settingsPage;
    this.enabled = enabled;
  }

  @Override
  public void onSuccess(Object data) {
    CommonResult resp = (CommonResult) data;
    if (resp.isSuccess()) {
      UserPrefs.getInstance().editor
              .putBoolean("key_notification", enabled)
              .apply();
    } else {
      // revert the check state without triggering the change listener
      if (settingsPage.notificationPref != null) {
        settingsPage.notificationPref.setOnPreferenceChangeListener(null);
        settingsPage.notificationPref.setChecked(!enabled);
        settingsPage.notificationPref.setOnPreferenceChangeListener(settingsPage);
      }
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    settingsPage.addSubscription(d);
  }

  @Override
  public void onFailure(String msg) {
    // Same revert as for a rejected response. Removing the listener first keeps setChecked from
    // re-entering the settings page's change handler.
    if (settingsPage.notificationPref != null) {
      settingsPage.notificationPref.setOnPreferenceChangeListener(null);
      settingsPage.notificationPref.setChecked(!enabled);
      settingsPage.notificationPref.setOnPreferenceChangeListener(settingsPage);
    }
  }
}
