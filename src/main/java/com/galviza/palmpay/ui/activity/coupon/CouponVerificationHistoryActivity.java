/*
 * Shows coupon verification history as two tabs, prize and cash, backed by a ViewPager. setupView
 * injects the extra_type route argument into historyType and finds the views. initData then builds
 * HistoryPagerAdapter, opens the page given by historyType and links the tab bar to the pager, so
 * tab labels come from the adapter's getPageTitle.
 */
package com.galviza.palmpay.ui.activity.coupon;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

import app.base2.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import app.settings.couponhistory.CouponVerificationHistory1Fragment;
import app.settings.couponhistory.CouponVerificationHistory2Fragment;

@Route(path = "/main/coupon_verification_history")
public class CouponVerificationHistoryActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public HistoryPagerAdapter pagerAdapter;

    /**
     * Filled by ARouter's inject in setupView. It stays 0, the first tab, when the intent carries no
     * extra_type.
     */
    @Autowired(name = "extra_type")
    public int historyType;

    @Override
    public void initData() {
        // Depends on setupView having found viewPager and tabLayout and run inject, so historyType
        // already holds the requested tab.
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        //打开页面默认类型
        viewPager.setCurrentItem(historyType);
        // With only two pages, a limit of 1 keeps the other page attached, so both tabs stay alive
        // while the user switches between them.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setupView() {
        ARouter.getInstance();
        // Must run before initData reads historyType, because this is where the field is filled
        // from the extra_type intent extra.
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        setTitle(R.string.main_verification_history);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_coupon_verification_history;
    }

    @Override
    public void processLogic() {

    }

    /**
     * Has two fixed pages: position 0 is a CouponVerificationHistory1Fragment and position 1 a
     * CouponVerificationHistory2Fragment. Each is created once and kept in its field, so a
     * repeated getItem call for the same position returns the same instance.
     */
    public class HistoryPagerAdapter extends FragmentPagerAdapter {

        public Fragment prizeFragment;
        public Fragment cashFragment;

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.main_prize);
                case 1:
                    return getString(R.string.main_cash);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null; getCount returning 2 keeps the pager from
            // asking for them.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (prizeFragment == null) {
                        prizeFragment = new CouponVerificationHistory1Fragment();
                        // Each fragment is given an empty argument Bundle.
                        Bundle bundle = new Bundle();
                        prizeFragment.setArguments(bundle);
                    }
                    fragment = prizeFragment;
                    break;
                case 1:
                    if (cashFragment == null) {
                        cashFragment = new CouponVerificationHistory2Fragment();
                        Bundle bundle = new Bundle();
                        cashFragment.setArguments(bundle);
                    }
                    fragment = cashFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return 2;
        }
    }
}
