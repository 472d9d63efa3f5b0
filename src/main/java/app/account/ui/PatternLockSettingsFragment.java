/*
 * Runs the pattern lock preference screen: a switch turns the lock on or off, and two entries
 * change the pattern or recover it. Each action starts an activity by intent action with its own
 * request code, and onActivityResult applies the outcome. A switch change is saved only when its
 * flow succeeds and is reverted otherwise, while change and forget open the set-pattern route
 * after success. On every resume the switch is set from the stored PATTERN_ON_OFF_STATE flag, and
 * updateSwitchState enables the two entries only while the switch is on.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import base.preference.BasePreferenceFragment;

public class PatternLockSettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceClickListener {

    public CheckBoxPreference patternSwitch;
    public Preference changePatternPreference;
    public Preference forgetPatternPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_pattern_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups happen here, after onCreate has loaded pref_pattern_setting through
        // onCreatePreferences. A key missing from that XML would make the listener calls below
        // throw.
        PreferenceManager preferenceManager = getPreferenceManager();
        changePatternPreference = preferenceManager.findPreference("key_change_pattern");
        forgetPatternPreference = preferenceManager.findPreference("key_forget_pattern");
        patternSwitch = (CheckBoxPreference) preferenceManager.findPreference("key_on_off_pattern");
        changePatternPreference.setOnPreferenceClickListener(this);
        forgetPatternPreference.setOnPreferenceClickListener(this);
        patternSwitch.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes come from onPreferenceClick: 57 is switch on, 65 is switch off, 67 is change
        // pattern and 69 is forget pattern.
        switch (requestCode) {
        // switch toggled: keep the new state only when the pattern flow succeeded
        case 57:
        case 65:
            if (resultCode == Activity.RESULT_OK) {
                CommonUtils.setPatternEnabled(patternSwitch.isChecked());
                updateSwitchState();
            } else {
                patternSwitch.setChecked(!patternSwitch.isChecked());
            }
            break;

        // Change: once the current pattern is checked, the set-pattern screen opens for the new
        // one.
        case 67:
            if (resultCode == Activity.RESULT_OK) {
                ARouter.getInstance().build("/account/set_pattern_pin").navigation();
            }
            break;

        // Forget: once authentication succeeds, the set-pattern screen opens.
        case 69:
            if (resultCode == Activity.RESULT_OK) {
                ARouter.getInstance().build("/account/set_pattern_pin").navigation();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after any flow the switch ends up matching the
        // stored flag, which defaults to off.
        patternSwitch.setChecked(SPUtils.getInstance().getBoolean("PATTERN_ON_OFF_STATE", false));
        updateSwitchState();
    }

    public final void updateSwitchState() {
        if (patternSwitch.isChecked()) {
            forgetPatternPreference.setEnabled(true);
            changePatternPreference.setEnabled(true);
        } else {
            forgetPatternPreference.setEnabled(false);
            changePatternPreference.setEnabled(false);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A preference without a key is not handled, and the click is reported as not consumed.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (key.equals(changePatternPreference.getKey())) {

            // While the pattern is locked, change and toggle show a hint instead of starting a
            // flow; forget is not blocked by this check.
            if (CommonUtils.isPatternLocked()) {
                ToastUtils.showShort(R.string.pattern_lock_hint);
            } else {
                startActivityForResult(new Intent("com.galviza.palmpartner.action.CHECK_PATTERN_PIN"), 67);
            }

        } else if (key.equals(forgetPatternPreference.getKey())) {

            startActivityForResult(new Intent("com.galviza.palmpartner.action.AUTHENTICATION"), 69);

        } else if (key.equals(patternSwitch.getKey())) {

            // isOn is the state after the click, because the checkbox toggles before this listener
            // runs. Turning the switch on gives true and starts the set flow with code 57.
            boolean isOn = patternSwitch.isChecked();

            if (CommonUtils.isPatternLocked()) {
                ToastUtils.showShort(R.string.pattern_lock_hint);
                // Undoes the toggle that already happened, leaving the switch as it was before the
                // tap.
                patternSwitch.setChecked(!isOn);
                return true;
            }

            if (isOn) {
                startActivityForResult(new Intent("com.galviza.palmpartner.action.SET_PATTERN_PIN"), 57);
            } else {
                startActivityForResult(new Intent("com.galviza.palmpartner.action.CHECK_PATTERN_PIN"), 65);
            }

        }

        // Keyed clicks count as consumed, including keys that match none of the three preferences.
        return true;
    }
}
