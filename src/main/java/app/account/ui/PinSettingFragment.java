/*
 * Shows the PIN settings preference screen loaded from pref_pin_setting and routes taps on its two
 * entries. Change PIN first requests the user's security question through ApiClient; reset PIN
 * navigates straight to /account/resetpin. Both entries are looked up in onCreateView, after
 * onCreatePreferences has loaded the resource, and this fragment is set as their click listener.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.galviza.palmpartner.R;

import app.merchant.api.ApiClient;
import base.preference.BasePreferenceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PinSettingFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public Preference resetPinPreference;
    public Preference changePinPreference;

    public PinSettingFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_pin_setting);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager manager = getPreferenceManager();
        PreferenceGroup screen = manager.getPreferenceScreen();
        resetPinPreference = screen == null ? null : screen.findPreference("key_reset_pin");
        resetPinPreference.setOnPreferenceClickListener(this);
        // The screen is fetched again for the second key. Both lookups read the same preference
        // screen from the same manager.
        screen = manager.getPreferenceScreen();
        changePinPreference = screen == null ? null : screen.findPreference("key_change_pin");
        changePinPreference.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // Entries without a key are reported as not handled. Every entry that has a key returns
        // true, whether or not it matched.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(changePinPreference.getKey())) {
            // The loading indicator is shown before the request. The response is observed on the
            // main thread by a SecurityQuestionObserver built with this fragment.
            showLoading(true);
            ApiClient.Holder.INSTANCE.apiService.queryMySecurityQuestion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SecurityQuestionObserver(this));
        } else if (key.equals(resetPinPreference.getKey())) {
            ARouter.getInstance().build("/account/resetpin").navigation(getActivity());
        }

        return true;
    }
}
