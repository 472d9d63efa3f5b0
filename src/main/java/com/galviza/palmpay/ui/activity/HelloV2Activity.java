/*
 * Shows a three-page onboarding carousel with login and sign-up buttons at route /main/hello.
 * setupView injects source, finds the views, attaches OnboardingPagerAdapter and redraws the three
 * indicator images through updateIndicators on each page change. processLogic wires both buttons
 * and needs the views setupView found. Each button logs analytics, routes to its account screen
 * with source, falls back to launching that screen by class name if routing throws, then finishes
 * this activity. onResume sends the user to /main/update whenever UpdateStore reports a required
 * update, and the pattern lock check is off for this screen.
 */
package com.galviza.palmpay.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.prefs.UpdateStore;
import app.util.CommonUtils;

@Route(path = "/main/hello")
public class HelloV2Activity extends BaseActivity implements PatternLockCheck {

    /**
     * Filled by ARouter.inject in setupView from the "source" extra and null when the caller
     * passed none; forwarded unchanged to the login and sign-up screens.
     */
    @Autowired(name = "source")
    public String source;

    public ViewPager viewPager;
    public OnboardingPagerAdapter pagerAdapter;

    public TextView loginText;
    public TextView signUpText;

    /**
     * The three indicators match pages 0, 1 and 2; updateIndicators gives exactly one of them the
     * highlight drawable for any position in that range.
     */
    public ImageView indicator1;
    public ImageView indicator2;
    public ImageView indicator3;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so returning to this screen while an
        // update is still required redirects again.
        if (UpdateStore.isUpdateRequired(false)) {
            ARouter.getInstance().build("/main/update").navigation();
        }
    }

    @Override
    public void processLogic() {
        loginText.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);

            // Logged on every tap, including taps that the fast-click check below then drops; the
            // second event is logged only for accepted taps.
            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Walletly_Landing_Btn_Login");

            if (!CommonUtils.isFastClick()) {
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Viewpager_Click_Login");

                try {
                    // Routing uses this activity as the context; any exception falls through to
                    // starting the screen by its class name.
                    ARouter.getInstance().build("/account/login").withString("source", source).navigation(HelloV2Activity.this);
                } catch (Exception e) {
                    Log.e(TAG, "onTextViewLoginClicked: ", e);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", source);

                        // Fallback launch by fully qualified class name inside the app's own
                        // package, carrying source in a bundle; a second failure is only logged.
                        ActivityUtils.startActivity(bundle, HelloV2Activity.this,
                                AppUtils.getAppPackageName(), "com.galviza.palmpay.account.ui.activity.LogInActivity");
                    } catch (Exception e2) {
                        Log.e(TAG, "onTextViewLoginClicked2: ", e2);
                    }
                }

                // Runs whether or not either launch succeeded, so if both fail the onboarding
                // screen still closes.
                finish();
            }
        });

        signUpText.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);

            AnalyticsTracker.InstanceHolder.instance.logClickEvent("Walletly_Landing_Btn_Signup");

            // Unlike login, sign-up also requires the sign-up text to be visible, so taps while it
            // is hidden or gone are ignored after the first analytics event.
            if (!CommonUtils.isFastClick() && signUpText.getVisibility() == View.VISIBLE) {

                AnalyticsTracker.InstanceHolder.instance.logClickEvent("View_pager_Click_Signup");

                try {
                    ARouter.getInstance().build("/account/signup").withString("source", source).navigation(HelloV2Activity.this);
                } catch (Exception e) {
                    Log.e(TAG, "gotoSignUp: ", e);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", source);

                        ActivityUtils.startActivity(bundle, HelloV2Activity.this,
                                AppUtils.getAppPackageName(), "com.galviza.palmpay.account.ui.activity.RegisterActivity");
                    } catch (Exception e2) {
                        Log.e(TAG, "gotoSignUp2: ", e2);
                    }
                }

                // As with login, the screen finishes even when both launch attempts failed.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Must come first so source holds the intent extra before any click can forward it.
        ARouter.getInstance().inject(this);

        initStatusBar(Color.WHITE);

        loginText = findViewById(R.id.textViewLogin);
        signUpText = findViewById(R.id.textViewSignUp);
        indicator1 = findViewById(R.id.imageViewIndicator1);
        indicator2 = findViewById(R.id.imageViewIndicator2);
        indicator3 = findViewById(R.id.imageViewIndicator3);

        viewPager = findViewById(R.id.viewpager);
        // Paints the first indicator directly, because the page change listener is added later and
        // selecting item 0 on a pager already at 0 would not report a page change anyway.
        updateIndicators(0);
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive on both sides of whichever page is
        // selected.
        viewPager.setOffscreenPageLimit(2);
        // Registers the page change listener that keeps the indicators in sync
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is the newly selected page, 0 to 2, and it matches the three
                // indicators.
                updateIndicators(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_hello_v2;
    }

    @Override
    public boolean needToBeCheck() {
        return false;
    }

    /**
     * Serves three fixed onboarding pages, caching each fragment in a field so repeated getItem
     * calls for a position return the same instance.
     */
    public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
        public Fragment firstPage;
        public Fragment secondPage;
        public Fragment thirdPage;

        public OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Number of pages
        @Override
        public int getCount() {
            // Fixed at 3 to match the three page types OnboardingPageFragment can render and the
            // three indicators.
            return 3;
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            // No page shows a title.
            return "";
        }

        // Page fragment for the position, created on first use
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    if (firstPage == null) {
                        firstPage = OnboardingPageFragment.newInstance(0);
                    }
                    return firstPage;
                }
                case 1: {
                    if (secondPage == null) {
                        secondPage = OnboardingPageFragment.newInstance(1);
                    }
                    return secondPage;
                }
                case 2: {
                    if (thirdPage == null) {
                        thirdPage = OnboardingPageFragment.newInstance(2);
                    }
                    return thirdPage;
                }
            }
            // Reached only for positions outside 0 to 2, which getCount never offers.
            return null;
        }
    }

    /**
     * One onboarding page whose picture and first text line are chosen by the page type stored in
     * its arguments.
     */
    public static class OnboardingPageFragment extends Fragment {
        /**
         * Stays 0 when there are no arguments, so such a fragment renders as the first page.
         */
        public int pageType = 0;

        public static OnboardingPageFragment newInstance(int pageType) {
            OnboardingPageFragment fragment = new OnboardingPageFragment();
            Bundle arguments = new Bundle();
            // Kept in the arguments bundle, which the fragment manager restores when it recreates
            // the fragment, so onCreate can read the type back.
            arguments.putInt("_type", pageType);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getArguments() != null) {
                pageType = getArguments().getInt("_type");
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.main_fragment_onboarding_page, container, false);

            ImageView imageView = v.findViewById(R.id.imageViewIcon);
            TextView textView1 = v.findViewById(R.id.textViewLine1);

            // Any type other than 0, 1 or 2 leaves the image and text as the layout inflates them.
            if (pageType == 0) {
                imageView.setImageResource(R.drawable.main_hello_page_1);
                textView1.setText(R.string.main_hello_page1_line1);
            } else if (pageType == 1) {
                imageView.setImageResource(R.drawable.main_hello_page_2);
                textView1.setText(R.string.main_hello_page2_line1);
            } else if (pageType == 2) {
                imageView.setImageResource(R.drawable.main_hello_page_3);
                textView1.setText(R.string.main_hello_page3_line1);
            }

            return v;
        }

    /**
     * Each of these lifecycle overrides calls the Fragment implementation first and then reports
     * the same event to AutoTrackEvents for automatic tracking.
     */
    @AutoDataInstrumented
    @Override
        public void onDestroy() {
            super.onDestroy();
            AutoTrackEvents.checkFragmentName(this);
        }

    @AutoDataInstrumented
    @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            AutoTrackEvents.trackFragmentResume(this, hidden);
        }

    @AutoDataInstrumented
    @Override
        public void onResume() {
            super.onResume();
            AutoTrackEvents.trackFragmentIfVisible(this);
        }

    @AutoDataInstrumented
    @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            AutoTrackEvents.tagFragmentView(this, view);
        }

    @AutoDataInstrumented
    @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            AutoTrackEvents.trackFragmentVisibility(this, isVisibleToUser);
        }
    }

    /**
     * Gives the indicator whose index equals position the purple drawable and the others the grey
     * one; for position 1, indicator2 is purple and indicators 1 and 3 are grey, and an
     * out-of-range position turns all three grey.
     */
    public final void updateIndicators(int position) {
        indicator1.setImageResource(
                position == 0 ? R.drawable.cv_shape_rect_corner_purple_1 : R.drawable.shape_circle_grey_500
        );

        indicator2.setImageResource(
                position == 1 ? R.drawable.cv_shape_rect_corner_purple_1 : R.drawable.shape_circle_grey_500
        );

        indicator3.setImageResource(
                position == 2 ? R.drawable.cv_shape_rect_corner_purple_1 : R.drawable.shape_circle_grey_500
        );
    }
}
