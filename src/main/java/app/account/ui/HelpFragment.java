/*
 * Shows the help preference screen loaded from pref_help and opens the call screen when its
 * key_call_palmpay entry is tapped.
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

import com.galviza.palmpartner.R;

import base.preference.BasePreferenceFragment;

public class HelpFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public Preference callPalmPayPreference;

    public HelpFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_help);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceGroup screen = getPreferenceManager().getPreferenceScreen();
        // The lookup works because the preference framework runs onCreatePreferences, which loads
        // pref_help, before onCreateView.
        callPalmPayPreference = screen == null ? null : screen.findPreference("key_call_palmpay");
        callPalmPayPreference.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // An entry without a key is reported as not handled by returning false.
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Only the call entry navigates, to /main/callme. Any other entry that has a key still
        // returns true, so it counts as handled.
        if (key.equals(callPalmPayPreference.getKey())) {
            ARouter.getInstance().build("/main/callme").navigation(getActivity());
        }
        return true;
    }
}
