/*
 * Hosts the phone home screen: a three-page ViewPager kept in step with a custom tab bar, plus an
 * onboarding prompt, an interstitial ad, a periodic location permission request and spoken push
 * alerts. getTitleResId registers for EventBus, creates the TTS helper and builds the views and
 * pager; onDestroy unregisters and shuts the speech engine down. Tab clicks move the pager, and
 * page changes reselect the tab and set the status bar style. onResume sends users who are neither
 * agents nor merchants back to the first page.
 */
package com.galviza.palmpay.ui.fragment;

import android.Manifest;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.palmpartner.R;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.analytics.TtsHelper;
import app.prefs.UserPrefs;
import com.galviza.palmpay.core.bean.message.PushMessage;
import app.adapter2.HomeTabPagerAdapter;
import app.account.ui.HomeFragment;
import app.account.ui.PhoneHomeAdListener;
import com.galviza.palmpay.ui.model.HomeTabViewHandler;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import app.dialog2.OnboardingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

/**
 * 用户端首页 used for phone
 */
@Route(path = "/main/home")
public class PhoneHomeFragment extends BaseFragment {

    public LinearLayout tabLayout;
    public HomeTabViewHandler tabViewHandler;
    public ViewPager viewPager;
    public HomeTabPagerAdapter pagerAdapter;

    /**
     * Overwritten in getTitleResId from the current user's agent staff flag, and that value is
     * what the pager adapter receives.
     */
    @Autowired(name = "USER_IS_STAFF") public boolean isStaff = false;

    public int[] tabTitleResIds = {
            R.string.main_home, R.string.main_transactions, R.string.main_me};

    @Override
    public int getTitleResId() {
        EventBus.getDefault().register(this);

        ttsHelper = new TtsHelper();

        // An agent staff flag of 1 means staff, and this replaces any value injected from the
        // arguments.
        isStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;

        viewPager = (ViewPager) rootView.findViewById(R.id.am_viewpager);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.am_home_tab);
        tabViewHandler = new HomeTabViewHandler(tabLayout);

        // Labels are set only when all three title ids are present.
        if (tabTitleResIds != null && tabTitleResIds.length >= 3) {
            tabViewHandler.mainTab.label.setText(tabTitleResIds[0]);
            tabViewHandler.transactionTab.label.setText(tabTitleResIds[1]);
            tabViewHandler.meTab.label.setText(tabTitleResIds[2]);
        }

        // A tab click only moves the pager, and the page change listener then selects the matching
        // tab.
        tabViewHandler.clickListener = tabIndex -> {
            viewPager.setCurrentItem(tabIndex);
            return true;
        };

        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), isStaff);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps both neighbours of any page alive, so all three pages stay created.
        viewPager.setOffscreenPageLimit(2);

        tabViewHandler.selectTab(0);

        viewPager.addOnPageChangeListener(pageChangeListener);

        // Users who are neither agent nor merchant get a dialog whose OK button routes to
        // "/merchant/entry".
        if (!MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            String msg = getString(R.string.core_on_boarding_hint);
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.core_on_boarding_hint);
            }
            OnboardingDialog.OnboardingDialogBuilder dialogBuilder =
                    new OnboardingDialog.OnboardingDialogBuilder(getActivity());

            dialogBuilder.setTitle(R.string.core_title_attention);
            dialogBuilder.message = msg;
            dialogBuilder.setOkButton(R.string.core_to_onboarding, view -> ARouter.getInstance().build("/merchant/entry").navigation(view.getContext()));
            dialogBuilder.setCancelText(R.string.core_cancel);
            dialogBuilder.show();
        }

        loadAd();
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_phone_home;
    }

    private void loadAd() {
        new InterstitialAdView(getString(R.string.ad_home_pop_slot_id), new PhoneHomeAdListener(this)).show(getActivity());
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Nothing to do.
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Nothing to do.
        }

        @Override
        public void onPageSelected(int index) {
            tabViewHandler.selectTab(index);
            if (index == 0) {
                // The home page's status bar style comes from HomeFragment's own statusBarLight
                // flag, and is applied only while that fragment has an activity.
                HomeFragment homeFragment = (HomeFragment) pagerAdapter.getItem(0);
                if (homeFragment.getActivity() != null) {
                    BarUtils.setStatusBarLightMode(homeFragment.getActivity(), homeFragment.statusBarLight);
                }
            } else if (index == 1) {
                // The transactions and me pages both use a light status bar.
                BarUtils.setStatusBarLightMode(getActivity(), true);
            } else if (index == 2) {
                BarUtils.setStatusBarLightMode(getActivity(), true);
            }
        }
    };

    @Override
    public int getStyleResId() {
        boolean coarseLocationGranted = PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        boolean fineLocationGranted = PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});

        if (!coarseLocationGranted && !fineLocationGranted) {
            // The default of 0 means a first launch asks right away.
            long lastAskTime = UserPrefs.getInstance().prefs.getLong("key_last_ask_location_permission_time", 0L);
            // Asks at most once per 30 days, and only when both location permissions are missing.
            // With a last ask at time T, the next request happens once the current time reaches T
            // plus 30 days.
            if (lastAskTime + TimeUnit.DAYS.toMillis(30) <= System.currentTimeMillis()) {
                // The time is saved before the request, so a dismissed prompt still starts a new
                // 30-day wait.
                UserPrefs.getInstance().editor.putLong("key_last_ask_location_permission_time", System.currentTimeMillis()).apply();
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 638);
            }
        }
        return 0;
    }

    public TtsHelper ttsHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops speech and shuts the engine down only when the helper holds one.
        TextToSpeech textToSpeech = ttsHelper.engine;
        if (textToSpeech != null) {
            textToSpeech.stop();
            ttsHelper.engine.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages 1 and 2 are shown only to agents or merchants; any other user is moved back to
        // page 0 on every resume.
        if (viewPager.getCurrentItem() == 1 &&
                !MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            viewPager.setCurrentItem(0);
        } else if (viewPager.getCurrentItem() == 2 &&
                !MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            viewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage pushMessage) {
        // Speaks only push messages of type "2006" that have content, and only when the speaker
        // preference is on, which defaults to off.
        if (null != pushMessage && null != pushMessage.content &&
                "2006".equals(pushMessage.content.messageType)) {
            if (UserPrefs.getInstance().prefs.getBoolean("key_speaker_on", false)) {
                // QUEUE_FLUSH drops any speech in progress or queued, so the newest notice is read
                // at once.
                ttsHelper.engine.speak(pushMessage.content.noticeMsg, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
