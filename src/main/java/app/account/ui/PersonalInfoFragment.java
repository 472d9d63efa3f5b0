/*
 * Shows the signed-in user's personal details as a preference screen. The user comes from the
 * repository's local copy in onResume, from a network load in loadUser, or again from the local
 * copy when a USER_INFO_CHANGED event arrives. Each path ends in bindUser, which fills in the
 * summaries and swaps between three mutually exclusive name rows. Clicks on the rows open edit
 * dialogs or routed screens. The level, QR code and business info rows are removed once the view
 * is built.
 */
package app.account.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.ui.activity.BusinessInfoActivity;
import com.galviza.palmpay.ui.dialog.EditEmailDialogFragment;
import com.galviza.palmpay.ui.dialog.EditNameDialogFragment;

import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import base.preference.BasePreferenceFragment;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public static final String TAG = PersonalInfoFragment.class.getSimpleName();

    /**
     * These handles are assigned in onCreateView. The click and change handlers compare incoming
     * keys against their keys, so they must be set before any callback runs.
     */
    public Preference nickNamePreference;
    public Preference namePreference;
    public Preference editableNamePreference;
    public Preference emptyNamePreference;
    public Preference mobilePreference;
    public Preference levelPreference;
    public Preference emailPreference;
    public Preference qrCodePreference;
    public Preference businessInfoPreference;

    /**
     * This holds the last user bound to the screen. It may stay null until the local repository or
     * the network load supplies one.
     */
    public User user;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_personal);
        // Starts the network load as soon as the preferences exist. Its result is delivered later
        // on the main thread.
        loadUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        nickNamePreference = findPreference("key_nick_name");
        nickNamePreference.setOnPreferenceClickListener(this);
        nickNamePreference.setOnPreferenceChangeListener(this);

        namePreference = findPreference("key_name");
        namePreference.setOnPreferenceClickListener(this);
        editableNamePreference = findPreference("key_editable_name");
        editableNamePreference.setOnPreferenceClickListener(this);

        // If the user has not loaded yet, the read-only name row stays and the editable one is
        // removed. bindUser later adds back whichever row applies.
        if (user != null && user.isUpdateNameEnable()) {
            getPreferenceScreen().removePreference(namePreference);
        } else {
            getPreferenceScreen().removePreference(editableNamePreference);
        }

        mobilePreference = findPreference("key_mobile");
        mobilePreference.setOnPreferenceClickListener(this);


        emptyNamePreference = findPreference("key_empty_name");
        emptyNamePreference.setOnPreferenceClickListener(this);
        // The empty-name row stays hidden until bindUser finds an empty full name.
        getPreferenceScreen().removePreference(emptyNamePreference);

        levelPreference = findPreference("key_level");
        hideLevelPreference();

        emailPreference = findPreference("key_email");
        emailPreference.setOnPreferenceClickListener(this);
        emailPreference.setOnPreferenceChangeListener(this);
        qrCodePreference = findPreference("key_qrcode");
        // The QR code and business info rows are removed here and never added back in this class.
        getPreferenceScreen().removePreference(qrCodePreference);

        businessInfoPreference = findPreference("key_business_info");
        getPreferenceScreen().removePreference(businessInfoPreference);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the EventBus registration
        // balanced. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);

        user = MainApplication.getInstance().getRepository().getLocalUser();
        // If there is no local copy, the user is fetched from the network. Otherwise the screen is
        // bound straight away from the cached user.
        if (user == null){
            loadUser();
        }else {
            bindUser(user);
            // bindUser never touches the level row, so every bind path removes it again.
            hideLevelPreference();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler changes preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // the user's account info was updated
        if (event.getEventType() == MessageEvent.USER_INFO_CHANGED){
            // This rereads the local copy rather than using data from the event itself.
            user = MainApplication.getInstance().getRepository().getLocalUser();
            bindUser(user);
            hideLevelPreference();
        }
    }

    public final void loadUser(){
        // Each outcome turns the loading indicator off again, in both onSuccess and onFailure.
        showLoading(true);
        MainApplication.getInstance()
                .getRepository()
                .loadUser()
                .
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onSuccess(User userData) {
                        showLoading(false);
                        // A null result leaves the current user and the screen as they were.
                        if (userData != null) {
                            PersonalInfoFragment.this.user = userData;
                            bindUser(user);
                            hideLevelPreference();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoading(false);
                    }
                });
    }

    public final void hideLevelPreference() {
        // Removing a row that is already gone does nothing, so repeated calls are harmless.
        getPreferenceScreen().removePreference(levelPreference);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = preference.getKey();
        // A preference without a key rejects the new value by returning false.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (key.equals(nickNamePreference.getKey())){
        }

        // Returning true lets the preference keep the new value.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        if (key.equals(editableNamePreference.getKey())){
            // Dialogs are shown only when the host is a BaseActivity. Otherwise the click is still
            // consumed, but nothing happens.
            if (getActivity() instanceof BaseActivity){
                BaseActivity baseActivity = (BaseActivity) getActivity();
                EditNameDialogFragment fragment = new EditNameDialogFragment();
                Bundle b = new Bundle();
                // The "nickname" argument is false here and true in the nick name branch. It is
                // the only difference between the two dialogs opened.
                b.putBoolean("nickname", false);
                fragment.setArguments(b);
                baseActivity.showDialogFragment(fragment);
            }

        }else if (key.equals(nickNamePreference.getKey())){
            if (getActivity() instanceof BaseActivity){
                BaseActivity baseActivity = (BaseActivity) getActivity();
                EditNameDialogFragment fragment = new EditNameDialogFragment();
                Bundle b = new Bundle();
                b.putBoolean("nickname", true);
                fragment.setArguments(b);
                baseActivity.showDialogFragment(fragment);
            }
        }else if (key.equals(mobilePreference.getKey())) {

        } else if (key.equals(levelPreference.getKey())) {
            // Without a user, the click is consumed with no analytics event and no navigation.
            if (user == null){
                return true;
            }
            AnalyticsTracker.Holder.INSTANCE.logEventName("Settings_Click_Palmpay_level");
            // Every click here logs the event, but only users with a balance account are routed to
            // the level screen.
            if (user.hasBalanceAccount()) {
                ARouter.getInstance().build("/account/palmpayLevel")
                        .navigation(getActivity());
            }
        } else if (key.equals(emailPreference.getKey())) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.showDialogFragment(new EditEmailDialogFragment());
            }
        } else if (key.equals(qrCodePreference.getKey())) {
            ARouter.getInstance().build("/contact/personal_qrcode").navigation(getActivity());
        } else if (key.equals(businessInfoPreference.getKey())){
            // Agents and merchants open their business info screen. Everyone else is routed to
            // merchant entry.
            if (user.isAgentOrMerchant()){
                BusinessInfoActivity.start(getActivity());
            }else {
                ARouter.getInstance().build("/merchant/entry").navigation(getActivity());
            }
        }


        // Every non-empty key counts as handled, including keys with no branch.
        return true;
    }

    public final void bindUser(User user) {
        // A null user leaves every summary and row unchanged.
        if (user == null) {
            return;
        }

        nickNamePreference.setSummary(user.getNickName());
        emailPreference.setSummary(user.getEmail());

        final String fullName = user.getFullName();
        // For example, an empty full name removes both name rows and shows only the empty-name
        // row. A name such as "Ada Lee" goes into both summaries, and then one of those two rows
        // is shown.
        if (TextUtils.isEmpty(fullName)) {
            getPreferenceScreen().removePreference(namePreference);
            getPreferenceScreen().removePreference(editableNamePreference);
            getPreferenceScreen().addPreference(emptyNamePreference);
        } else {
            namePreference.setSummary(fullName);
            editableNamePreference.setSummary(fullName);
            getPreferenceScreen().removePreference(emptyNamePreference);

            // Only one of the two name rows stays on screen: the editable row when name updates
            // are allowed, the read-only row otherwise.
            if (user.isUpdateNameEnable()) {
                getPreferenceScreen().removePreference(namePreference);
                getPreferenceScreen().addPreference(editableNamePreference);
            } else {
                getPreferenceScreen().removePreference(editableNamePreference);
                getPreferenceScreen().addPreference(namePreference);
            }
        }

        // The summary shows the masked form from maskAccountNumber, never the raw number.
        final String maskPhone = CommonUtils.maskAccountNumber(user.getPhoneNumber());
        mobilePreference.setSummary(maskPhone);
    }
}
