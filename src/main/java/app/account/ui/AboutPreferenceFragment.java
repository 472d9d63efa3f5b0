/*
 * Builds an about screen from the pref_about XML and routes each entry's click to a page or
 * action. onCreateView looks up each preference by key, registers the fragment as its click
 * listener and trims the screen: the help entry is removed, and the webview test entry stays only
 * when logging is on or the build is a debug one. onPreferenceClick then compares the clicked key
 * with each stored preference's key in turn, so the fields set in onCreateView must be in place
 * before any click arrives.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.AboutActivity;
import com.galviza.palmpay.ui.activity.AgreementActivity;
import com.galviza.palmpay.ui.activity.test.ScanTestActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UpdateStore;
import base.preference.BasePreferenceFragment;

public class AboutPreferenceFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public static final String TAG = AboutPreferenceFragment.class.getSimpleName();
    /**
     * Each preference field is kept so onPreferenceClick can compare a clicked key with that
     * entry's key.
     */
    public Preference scorePref;
    public Preference legalPref;
    public Preference privacyPref;
    public Preference contactPref;
    public Preference webviewTestPref;
    public Preference helpPref;

    public AboutPreferenceFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_about);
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
        // The help listener is set before the entry is removed, and the field keeps the reference
        // so its key can still be matched in onPreferenceClick.
        helpPref = screen == null ? null : screen.findPreference("key_help");
        helpPref.setOnPreferenceClickListener(this);
        // Remove the help entry from the screen
        getPreferenceScreen().removePreference(helpPref);
        screen = manager.getPreferenceScreen();
        legalPref = screen == null ? null : screen.findPreference("key_legal");
        legalPref.setOnPreferenceClickListener(this);
        screen = manager.getPreferenceScreen();
        scorePref = screen == null ? null : screen.findPreference("key_to_score");
        scorePref.setOnPreferenceClickListener(this);
        // A pending update switches the score entry to a layout with a red dot; otherwise the
        // plain single-line layout is used.
        if (UpdateStore.isUpdateAvailable()) {
            scorePref.setLayoutResource(R.layout.pref_layout_single_line_with_red_dot);
        } else {
            scorePref.setLayoutResource(R.layout.pref_layout_single_line);
        }
        screen = manager.getPreferenceScreen();
        contactPref = screen == null ? null : screen.findPreference("key_contact");
        contactPref.setOnPreferenceClickListener(this);
        screen = manager.getPreferenceScreen();
        privacyPref = screen == null ? null : screen.findPreference("key_privacy");
        privacyPref.setOnPreferenceClickListener(this);
        screen = manager.getPreferenceScreen();
        webviewTestPref = screen == null ? null : screen.findPreference("key_webview_test");
        // The test entry is kept and clickable only when logging is on or the build is a debug
        // one; otherwise it is removed from the screen.
        if (AppConstants.isLogEnabled || AppConstants.isDebugBuild) {
            webviewTestPref.setOnPreferenceClickListener(this);
        } else {
            getPreferenceScreen().removePreference(webviewTestPref);
        }
        // The lookups above run before the base view is built, which works because
        // onCreatePreferences has already filled the preference screen during onCreate.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false rejects any value change passed to this listener.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A preference without a key is reported as unhandled.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(helpPref.getKey())) {
            // The help page is shown only when the host is an AboutActivity: the title changes,
            // the gap and header views are hidden and a new HelpFragment replaces the container's
            // content. Any exception is logged instead of propagated.
            if (getActivity() instanceof AboutActivity) {
                AboutActivity activity = (AboutActivity) getActivity();
                try {
                    activity.setTitle(R.string.main_help);
                    activity.mViewGap.setVisibility(View.GONE);
                    activity.mViewHeader.setVisibility(View.GONE);
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, new HelpFragment(), null)
                            .commit();
                } catch (Exception e) {
                    Log.e(activity.TAG, "launchHelpPage: ", e);
                }
            }
        } else if (key.equals(legalPref.getKey())) {
            // The Nigeria terms page is the default, so a country that none of the checks match
            // still gets it; Ghana and Tanzania get their own pages.
            String router = "https://web.example/#/promoter/NG/t&cs";
            if (MainApplication.isNigeria()) {
                router = "https://web.example/#/promoter/NG/t&cs";
            } else if (MainApplication.isGhana()) {
                router = "https://web.example/#/register/gh/user-protocol";
            } else if (MainApplication.isTanzania()) {
                router = "https://web.example/#/register/tz/user-protocol";
            }
            AgreementActivity.start(getActivity(), getString(R.string.main_terms_and_conditions),
                    router);
        } else if (key.equals(privacyPref.getKey())) {
            // Same country choice as the terms page, with the Nigeria privacy page as the default.
            String router = "https://web.example/#/register/ng/privacy-policy";
            if (MainApplication.isNigeria()) {
                router = "https://web.example/#/register/ng/privacy-policy";
            } else if (MainApplication.isGhana()) {
                router = "https://web.example/#/register/gh/privacy-policy";
            } else if (MainApplication.isTanzania()) {
                router = "https://web.example/#/register/tz/privacy-policy";
            }
            AgreementActivity.start(getActivity(), getString(R.string.main_privacy_policy),
                    router);
        } else if (key.equals(scorePref.getKey())) {
            Activity activity = getActivity();
            // With no host activity the click is still reported as handled.
            if (activity == null) return true;
            try {
                Intent playIntent = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens the app's own listing in a store app; when starting it
                // throws, as it does when no app handles that scheme, the catch block retries with
                // the store's web page for the same package.
                playIntent.setData(Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
                playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(playIntent);
            } catch (Exception e) {
                Log.e(TAG, "onPreferenceClick: ", e);
                //容错处理
                Intent playIntent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("http://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName()));
                playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(playIntent);
            }
        } else if (key.equals(contactPref.getKey())) {
            // Tanzania gets an unavailable message instead of the contact page, and the click
            // still counts as handled.
            if (MainApplication.isTanzania()) {
                ToastUtils.showLong(R.string.main_msg_service_unavailable);
                return true;
            }
            ARouter.getInstance().build("/main/callme").navigation(getActivity());
        } else if (key.equals(webviewTestPref.getKey())) {
            ScanTestActivity.start(getContext());
        }
        // Any non-empty key, matched or not, is reported as handled.
        return true;
    }
}
