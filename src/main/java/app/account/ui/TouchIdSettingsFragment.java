/*
 * Settings screen with two fingerprint checkboxes, one for unlocking and one for payments.
 * onCreateView reads their starting states from stored preferences and forces unlock off when the
 * device has no fingerprint hardware or no enrolled fingerprint. A change does not take effect
 * directly: onPreferenceChange starts an authentication activity with a request code, and
 * onActivityResult either saves the new state or puts the checkbox back. Request code 65 belongs
 * to the unlock box, 91 to enabling payments and 92 to disabling them.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.SPUtils;

import app.util.CommonUtils;
import app.prefs.UserPrefs;
import base.preference.BasePreferenceFragment;

public class TouchIdSettingsFragment extends BasePreferenceFragment implements
        Preference.OnPreferenceChangeListener {

    /**
     * Starting unlock state, read from SPUtils and then forced false when fingerprints can't be
     * used.
     */
    public boolean touchIdEnabled = false;
    public CheckBoxPreference touchIdForUnlock;
    public CheckBoxPreference touchIdForPalmPay;

    public TouchIdSettingsFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_touch_id_setting);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onPreferenceChange returns true, so by now the unlock box already shows the requested
        // value, and success saves that value.
        if (65 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                CommonUtils.setTouchIdEnabled(touchIdForUnlock.isChecked());
            } else {
                // On cancel, setChecked gets the reverse of the current value.
                touchIdForUnlock.setChecked(!touchIdForUnlock.isChecked());
            }
        } else if (91 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful authentication stores the payment flag.
                UserPrefs.getInstance().setTouchIdEnabled(true);
            } else {
                // On cancel, setChecked(false) reverses the enable request. The change listener is
                // cleared around that call and then set to this again.
                if (null != touchIdForPalmPay) {
                    touchIdForPalmPay.setOnPreferenceChangeListener(null);
                    touchIdForPalmPay.setChecked(false);  // Reset status
                    touchIdForPalmPay.setOnPreferenceChangeListener(this);
                }

            }
        } else if (92 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                UserPrefs.getInstance().setTouchIdEnabled(false);
            } else {
                // Mirrors the enable case: a cancelled disable puts the box back to checked.
                if (null != touchIdForPalmPay) {
                    touchIdForPalmPay.setOnPreferenceChangeListener(null);
                    touchIdForPalmPay.setChecked(true);  // Reset status
                    touchIdForPalmPay.setOnPreferenceChangeListener(this);
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        PreferenceManager manager = getPreferenceManager();
        PreferenceGroup screen = manager.getPreferenceScreen();
        touchIdForUnlock = (CheckBoxPreference) (screen == null ? null : screen.findPreference("key_touchId_for_unlock"));
        screen = manager.getPreferenceScreen();
        touchIdForPalmPay = (CheckBoxPreference) (screen == null ? null : screen.findPreference("key_touchId_for_palmpay"));
        // The payment box reflects the stored flag each time the view is created.
        touchIdForPalmPay.setChecked(UserPrefs.getInstance().isTouchIdEnabled());
        touchIdForPalmPay.setOnPreferenceChangeListener(this);
        touchIdForUnlock.setOnPreferenceChangeListener(this);
        touchIdForPalmPay.setOnPreferenceChangeListener(this);

        // The unlock state starts from the stored switch, defaulting to false.
        touchIdEnabled = SPUtils.getInstance().getBoolean("TOUCHID_UNLOCK_ON_OFF_STATE", false);
        // FingerprintManager exists from Android M, so older versions always start with unlock
        // off, without writing to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fm = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            if (null == fm || !fm.isHardwareDetected() || !fm.hasEnrolledFingerprints()) {  // No hardware or no enrolled fingerprints, disable TouchID
                // On M or later, missing hardware or enrolled fingerprints also clears the stored
                // setting, not just the checkbox.
                CommonUtils.setTouchIdEnabled(false);
                touchIdEnabled = false;
            }
        } else {  // Disable TouchID
            touchIdEnabled = false;
        }

        touchIdForUnlock.setChecked(touchIdEnabled);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(touchIdForPalmPay.getKey())) {
            // The new checked value picks both the extra_mode extra (1 to enable, 0 to disable)
            // and the request code (91 or 92), which onActivityResult uses to decide what to save
            // or undo.
            boolean enabled = (Boolean) value;
            Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
            int mode = enabled ? 1:0;
            intent.putExtra("extra_mode", mode);
            startActivityForResult(intent, mode != 0 ? 91 : 92);
        }else if (key.equals(touchIdForUnlock.getKey())) {
            Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
            // The unlock box sends no mode extra; onActivityResult reads the box itself to learn
            // the requested state.
            startActivityForResult(intent, 65);
        }
        // Returning true lets the checkbox change before authentication finishes; a cancelled
        // result reverts it later.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
