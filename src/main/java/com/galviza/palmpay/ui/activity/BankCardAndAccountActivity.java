/*
 * Shows a two-tab screen, with a BankCardListFragment2 on page 0 and a BankCardListFragment on
 * page 1, and sends the title bar's right button to an add-card or add-account route depending on
 * the page shown. setupView binds the views, builds the adapter, links the tabs to the pager and
 * installs the click and page listeners. The adapter records every fragment it creates or restores
 * in the shared fragments array. onActivityResult reads that array to forward a result to the
 * current page, and onDestroy releases the Butter Knife bindings.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.custom_view.model.ModelTitleBarWhite;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.account.ui.BankCardListFragment;
import app.account.ui.BankCardListFragment2;

@Route(path = "/main/bankCardAndAccount")
public class BankCardAndAccountActivity extends BaseActivity {



    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;



    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    public Unbinder unbinder;

    public BankCardPagerAdapter pagerAdapter;
    /**
     * Maps page position to fragment. It is filled by both getItem and instantiateItem, so it also
     * holds fragments that FragmentStatePagerAdapter restores from saved state without calling
     * getItem.
     */
    public SparseArray<Fragment> fragments;

    @BindView(R.id.viewTitle)
    public ModelTitleBarWhite mTitleBar;


    @Override
    public void setupView() {

        unbinder = ButterKnife.bind(this);
        initStatusBar(Color.WHITE);
        fragments = new SparseArray<>();
        pagerAdapter = new BankCardPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not destroy and rebuild either list.
        mViewpager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewpager);
        // Runs after setupWithViewPager because that call creates the tabs from the adapter's
        // titles; before it, getTabCount would not yet reflect the two pages.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(R.layout.main_custom_tab_view);
        }

        mTitleBar.rightImgBtn.setOnClickListener((v)->{
            AutoTrackEvents.trackViewOnClick(v);
            // On page 0 it builds a payment request with order type "7" and the app currency, then
            // opens the new-card route without a progress bar. Any other page opens the
            // new-bank-account route with this activity as the navigation context.
            if(mViewpager.getCurrentItem()==0){
                PayByOrderReq payByOrderContent = new PayByOrderReq();
                payByOrderContent.orderType = "7";
                payByOrderContent.currency = MainApplication.getCurrency();
                ARouter.getInstance().build("/core/use_new_card")
                        .withBoolean("progress_bar", false)
                        .withSerializable("pay_content", payByOrderContent)
                        .navigation();

            }else{

                ARouter.getInstance().build("/core/use_new_bank_account").navigation(this);

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, since getCount returns 2, so each tab selection
                // logs exactly one of these two events.
                if (position == 0) {
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_Click_BANK_Cards");

                } else if (position == 1) {
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Banks_and_cards_Click_BANK_accounts");

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @Override
    public int getLayoutId() {
        return R.layout.main_bank_card_and_accout_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is forwarded. The catch logs the case where the
        // array has no fragment for the current page, which gives a NullPointerException, or where
        // the fragment's handler throws.
        if (100 == requestCode && RESULT_OK == resultCode) {
            // Forward the result to the fragment of the current page
            try {
                fragments.get(mViewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Log.e(TAG, "onActivityResult: ", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in setupView, so it is still null if that method never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public class BankCardPagerAdapter extends FragmentStatePagerAdapter {

        public BankCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles are upper-cased resource strings; any position other than 0 or 1 gets no
            // title.
            switch (position) {
                case 0:
                    return getString(R.string.main_bank_card_label).toUpperCase();

                case 1:

                    return getString(R.string.main_bank_account_label).toUpperCase();

                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment if there is one. Otherwise it creates the fragment for
            // the position and stores it under that same key before returning it.
            if (fragments.get(position) != null) {
                return fragments.get(position);
            }
            switch (position) {
                case 0:
                    BankCardListFragment2 cardFragment = new BankCardListFragment2();
                    fragments.put(0, cardFragment);
                    return fragments.get(0);

                case 1:
                    BankCardListFragment accountFragment = new BankCardListFragment();
                    fragments.put(1, accountFragment);
                    return fragments.get(1);

                default:
                    return null;
            }


        }


        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem returns either a restored fragment or one built through
            // getItem. Recording the result keeps the array in line with what the pager actually
            // shows.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }
    }
}
