package app.account.ui;

import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * 查询当前设备是否需要通知
 */
public class QueryDeviceCallback extends BaseObserver {

  public final SettingsFragment settingsPage;

  public QueryDeviceCallback(SettingsFragment settingsPage) {
    this.settingsPage = settingsPage;
  }

  @Override
  public void onSuccess(Object data) {
    QueryDeviceRsp queryDeviceRsp = (QueryDeviceRsp) data;
    if (queryDeviceRsp == null || queryDeviceRsp.getData() == null) {
      return;
    }

    // Only the first entry of the list is used.
    QueryDeviceRsp.DataBean dataBean;
    // An empty list makes get(0) throw; the catch turns that into a silent return.
    try {
      dataBean = queryDeviceRsp.getData().get(0);
    } catch (Exception exception) {
      return;
    }

    if (dataBean == null) {
      return;
    }

    // enable the preference if it is still disabled
    if (!settingsPage.notificationPref.isEnabled()) {
      settingsPage.notificationPref.setEnabled(true);
    }

    // A flag of 0 gives true; any other value gives false.
    boolean notify = dataBean.getReceiveNotificationsFlag() == 0;
    settingsPage.notificationPref.setChecked(notify);
    // The change listener is set only after setChecked(notify). NotificationToggleCallback clears
    // and restores it around the same call, so keep this order.
    settingsPage.notificationPref.setOnPreferenceChangeListener(settingsPage);
  }

  @Override
  public void onSubscribe(Disposable d) {
    settingsPage.addSubscription(d);
  }

  @Override
  public void onFailure(String msg) {
    ToastUtils.showShort(msg);
  }
}
