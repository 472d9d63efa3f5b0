/*
 * Builds the account settings screen from a preference XML, wiring each row to this fragment's
 * click or change handler and removing rows that the device or the current user cannot use.
 * onCreatePreferences inflates the XML and starts a query of this device's push setting.
 * onCreateView then looks up every preference into a field, and onPreferenceClick and
 * onPreferenceChange match keys against those fields, so they must be filled before any click
 * arrives. Clicks open other screens by ARouter path, open SubSettingsActivity with a mode number,
 * or open system settings. Network calls run on the io scheduler and report back on the main
 * thread.
 */
package app.account.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.device.SetDeviceNotificationReq;
import com.galviza.palmpay.core.bean.question.QuestionRsp;
import com.galviza.palmpay.ui.activity.MerchantPaymentListActivity;
import com.galviza.palmpay.ui.activity.SubSettingsActivity;
import com.galviza.palmpay.util.PhoneUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.prefs.UpdateStore;
import app.prefs.UserPrefs;
import base.preference.BasePreferenceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Tag used for every log message in this class.
     */
    public static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Each preference field is assigned in onCreateView from the inflated XML, and the handlers
     * use it as the source of the key they match against; rows removed from the screen keep their
     * field, so getKey() on them still works.
     */
    public CheckBoxPreference notificationPref;
    public CheckBoxPreference speakerPref;

    public Preference patternPref;
    public Preference touchIdPref;
    public Preference changeNumberPref;
    public Preference autoDeductPref;

    public Preference deviceSettingsPref;

    public Preference payPref;
    public Preference devicePref;
    public Preference pinPref;
    public Preference questionPref;

    public Preference aboutPref;

    public Preference merchantPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run before the lookups in onCreateView, because findPreference only finds
        // preferences already added from this XML.
        addPreferencesFromResource(R.xml.pref_general_setting);

        // Any exception thrown while building or subscribing to the push-setting request is logged
        // instead of aborting preference creation; errors from the request itself reach
        // QueryDeviceCallback through Rx.
        try {
            queryPushMsgSetting();
        } catch (Exception e) {
            Log.e(TAG, "updateNotificationState: ", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup here is dereferenced right away, so every key must exist in
        // pref_general_setting or a NullPointerException is thrown.
        devicePref = getPreferenceManager().findPreference("key_device");
        devicePref.setOnPreferenceClickListener(this);

        pinPref = getPreferenceManager().findPreference("key_pin");
        pinPref.setOnPreferenceClickListener(this);

        payPref = getPreferenceManager().findPreference("key_pay_set");
        payPref.setOnPreferenceClickListener(this);
        getPreferenceScreen().addPreference(payPref);
        // addPreference has already notified the hierarchy change.

        questionPref = getPreferenceManager().findPreference("key_question");
        questionPref.setOnPreferenceClickListener(this);

        deviceSettingsPref = getPreferenceManager().findPreference("key_device_settings");
        deviceSettingsPref.setOnPreferenceClickListener(this);
        // The device-settings row stays only when PosUtils.isEnable() returns true.
        if (!PosUtils.isEnable()) {
            //隐藏设备设置
            getPreferenceScreen().removePreference(deviceSettingsPref);
        }

        aboutPref = getPreferenceManager().findPreference("key_about");
        aboutPref.setOnPreferenceClickListener(this);

        patternPref = getPreferenceManager().findPreference("key_pattern");
        patternPref.setOnPreferenceClickListener(this);

        merchantPref = getPreferenceManager().findPreference("key_merchant");
        merchantPref.setOnPreferenceClickListener(this);
        getPreferenceScreen().addPreference(merchantPref);
        // addPreference has already notified the hierarchy change.

        speakerPref = (CheckBoxPreference) findPreference("key_speaker_on");
        // The checkbox is seeded from the same key that onPreferenceChange writes, and shows off
        // when nothing is stored yet.
        speakerPref.setChecked(UserPrefs.getInstance().prefs.getBoolean("key_speaker_on", false));
        speakerPref.setOnPreferenceChangeListener(this);

        //检测app是否more新
        boolean isMoreNew = UpdateStore.isUpdateAvailable();
        // When an update is pending, the About row gets a layout with a red dot; otherwise it gets
        // the plain single-line layout.
        if (isMoreNew) {
            aboutPref.setLayoutResource(R.layout.pref_layout_single_line_with_red_dot);
        } else {
            aboutPref.setLayoutResource(R.layout.pref_layout_single_line);
        }

        touchIdPref = findPreference("key_touchId");
        // Fingerprint support needs API 23 (M) or later plus detected hardware; without both the
        // Touch ID row is removed, so its click branch only runs where a sensor exists.
        boolean isSupportTouchId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && FingerprintManagerCompat.from(getContext()).isHardwareDetected();
        if (isSupportTouchId) {
            touchIdPref.setOnPreferenceClickListener(this);
        } else {
            getPreferenceScreen().removePreference(touchIdPref);
        }

        notificationPref = (CheckBoxPreference) findPreference("key_notification");
        // Shows the locally stored notification flag, which defaults to on, and starts the row
        // disabled so it cannot be toggled at creation.
        boolean isChecked = UserPrefs.getInstance().prefs.getBoolean("key_notification", true);
        notificationPref.setChecked(isChecked);
        notificationPref.setEnabled(false);

        changeNumberPref = getPreferenceManager().findPreference("key_change_number");
        // The change-number and auto-deduct rows are always removed here, but their fields stay
        // set for the key checks in onPreferenceClick.
        getPreferenceScreen().removePreference(changeNumberPref);

        autoDeductPref = getPreferenceManager().findPreference("key_auto_deduct");
        getPreferenceScreen().removePreference(autoDeductPref);



        //非admin隐藏设备列表 PIN Security Questions
        boolean isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
        // A value of exactly 1 from getIsAgentStaff() removes the device list, PIN and
        // security-question rows; any other value keeps them.
        if (isAgentStaff) {
            getPreferenceScreen().removePreference(devicePref);
            getPreferenceScreen().removePreference(pinPref);
            getPreferenceScreen().removePreference(questionPref);
        }

        // All preferences are configured before the super call builds the list view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returns true so the checkbox stores and shows newValue; a preference without a key
        // returns false, which rejects the change.
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        //设置是否开启通知
        if (key.equals(notificationPref.getKey())) {
            // newValue is cast to boolean, so only checkbox rows may reach this branch; the
            // requested state is sent to the server, and NotificationToggleCallback also receives
            // it.
            boolean isChecked = (boolean) newValue;
            setPushMsg(isChecked);
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_Notifications");
        }

        //设置扬声器开关
        if (key.equals(speakerPref.getKey())) {
            // Stored with apply(), which writes asynchronously, under the same key that seeds the
            // checkbox.
            UserPrefs.getInstance().editor.putBoolean("key_speaker_on", (boolean) newValue).apply();
        }

        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Compares the clicked key against each field's key in order and runs the first match; an
        // unmatched key does nothing but still returns true, so the click counts as handled, while
        // an empty key returns false.
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (key.equals(devicePref.getKey())) {
            ARouter.getInstance().build("/device/list").navigation(getActivity());
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_Manage_device");
        } else if (key.equals(pinPref.getKey())) {
            // SubSettingsActivity takes a mode number: 0 for PIN, 1 for payment settings, 2 for
            // pattern and 3 for Touch ID.
            SubSettingsActivity.launch(getActivity(), 0);
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_PalmPay_PIN");
        } else if (key.equals(payPref.getKey())) {
            SubSettingsActivity.launch(getActivity(), 1);
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_Payment_settings");
        } else if (key.equals(aboutPref.getKey())) {
            ARouter.getInstance().build("/main/about").navigation(getActivity());
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_About_PalmPay");
        } else if (key.equals(questionPref.getKey())) {
            ARouter.getInstance().build("/account/security_question")
                    .withBoolean("updateSecurity", true)
                    .navigation(getActivity());
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_Security_questions");
        } else if (key.equals(deviceSettingsPref.getKey())) {
            // The system Settings screen is started only when an activity resolves the intent, so
            // a device without one ignores the tap instead of throwing.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(MainApplication.getAppContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (key.equals(patternPref.getKey())) {
            SubSettingsActivity.launch(getActivity(), 2);
        } else if (key.equals(touchIdPref.getKey())) {
            // Enrollment is read at click time, so fingerprints added after the screen opened are
            // seen on the next tap.
            boolean isEnrolled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && FingerprintManagerCompat.from(getContext()).hasEnrolledFingerprints();
            if (isEnrolled) {
                SubSettingsActivity.launch(getActivity(), 3);
            } else {
                ToastUtils.showLong(R.string.core_msg_enroll_fingerprint);
                try {
                    String action;
                    // O_MR1 is API 27, so API 28 and later open fingerprint enrollment directly
                    // and older versions fall back to the security settings page; a failed launch
                    // is only logged.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        action = Settings.ACTION_FINGERPRINT_ENROLL;
                    } else {
                        action = Settings.ACTION_SECURITY_SETTINGS;
                    }
                    Intent intent = new Intent(action);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "launcherTouchIdSettingPage: ", e);
                }
            }
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Settings_Click_Touch_ID");
        } else if (key.equals(merchantPref.getKey())) {
            MerchantPaymentListActivity.start(getActivity());
        } else if (key.equalsIgnoreCase(changeNumberPref.getKey())) {
            checkSecurityQuestion();
        } else if (key.equalsIgnoreCase(autoDeductPref.getKey())) {
            ARouter.getInstance().build("/main/auto_deduct_home").navigation(getActivity());
        }

        return true;
    }

    private void queryPushMsgSetting() {
        // Asks the server for this device's record by PhoneUtils.getUniqueId(); the call runs on
        // io and the result goes to QueryDeviceCallback on the main thread.
        ApiClient.getInstance().apiService
                .queryDevice(PhoneUtils.getUniqueId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryDeviceCallback(this));
    }

    private void setPushMsg(boolean isOpen) {
        ApiClient.getInstance().apiService
                .enableDeviceNotification(new SetDeviceNotificationReq(isOpen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationToggleCallback(this, isOpen));
    }

    /**
     * Static, so callbacks can show an error for a given fragment; the message is set directly on
     * the builder, and the retry button is wired to SettingsClickListener.
     */
    public static void showError(SettingsFragment fragment, String errorMsg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(fragment.getContext());
        builder.setTitle(R.string.core_title_error_info);
        builder.message = errorMsg;
        builder.setOkButton(R.string.core_try_again, new SettingsClickListener(fragment));
        builder.show();
    }

    /**
     * Shows loading and asks the server for the user's security questions. With at least one
     * question it opens the change-mobile screen; with none it shows a dialog asking the user to
     * set them first. An unsuccessful response or a failed request passes its message to
     * showError, and every reply path hides loading first.
     */
    public final void checkSecurityQuestion() {
        showLoading(true);
        ApiClient.getInstance().apiService
                .queryMySecurityQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes that queryMySecurityQuestion emits a QuestionRsp.
                        QuestionRsp response = (QuestionRsp) obj;
                        showLoading(false);
                        if (response.isSuccess()) {
                            if (response.question != null && !response.question.isEmpty()) {
                                ARouter.getInstance().build("/account/changeMobile").navigation();
                            } else {
                                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
                                builder.setTitle(R.string.core_title_attention);
                                builder.setMessage(R.string.main_msg_set_security_questions_first);
                                builder.setOkButton(R.string.core_confirm, new SecurityQuestionClickListener2(SettingsFragment.this));
                                builder.show();
                            }
                        } else {
                            showError(SettingsFragment.this, response.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to addSubscription, so the base fragment holds
                        // it together with its other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLoading(false);
                        showError(SettingsFragment.this, errorMsg);
                    }
                });
    }
}
