/*
 * Shows transaction history as three swipeable tabs, all, money in and money out, under a tab
 * strip, plus a filter menu item that opens the filter dialog of whichever tab is on screen. The
 * first tab is a TransactionHistoryFragment given filter_type 0; the other two are
 * StatementFragment instances created with 1 and 2. setupView must bind the views before building
 * the adapter, because the pager and the tab layout come from ButterKnife.
 */
package com.galviza.palmpay.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.fragment.StatementFragment;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;

@Route(path = "/main/trans_history")
public class TransactionHistoryActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public TransactionHistoryPagerAdapter pagerAdapter;

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the filter item from menu_bill_list before the superclass handles the menu.
        this.getMenuInflater().inflate(R.menu.menu_bill_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracking runs first, for every menu item.
        AutoTrackEvents.trackMenuItemClick(this, item);
        int i = item.getItemId();
        if (i == R.id.menu_filter) {
            // instantiateItem returns the fragment the pager holds for the current page, including one
            // restored after recreation, so the filter acts on the fragment the pager shows.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mViewpager, mViewpager.getCurrentItem());
            if (fragment instanceof TransactionHistoryFragment) {
                // The dialog is shown only if the fragment has one; a null dialog makes the tap do
                // nothing.
                Dialog billTypeDialog = ((TransactionHistoryFragment) fragment).mTypeDialog;
                if (billTypeDialog != null) {
                    billTypeDialog.show();
                }
            }
            // StatementFragment opens its own dialog, for both the money in and money out tabs.
            if (fragment instanceof StatementFragment) {
                StatementFragment historyFragment = (StatementFragment) fragment;
                historyFragment.showBillTypeDialog();

            }
        }
        // The superclass result is returned for every item, the filter included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        setTitle(R.string.main_transaction_history);
        // Binding must come before the pager and tab layout are used below.
        ButterKnife.bind(this);
        initStatusBar(true);
        pagerAdapter = new TransactionHistoryPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        // A limit of 2 on each side of the current page keeps all three tabs alive at once, so
        // switching tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(2);
        // The tab titles come from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_history;
    }

    /**
     * Creates the three tab fragments on demand and names the tabs.
     */
    public class TransactionHistoryPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * One cached fragment per tab, so repeated getItem calls for a position return the same
         * instance.
         */
        public Fragment allFragment, moneyInFragment, moneyOutFragment;

        public TransactionHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getPageTitle and getItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: {
                    return getString(R.string.main_all);
                }
                case 1: {
                    return getString(R.string.main_money_in);
                }
                case 2: {
                    return getString(R.string.main_money_out);
                }
            }
            // Any position outside 0 to 2 has no title.
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    if (allFragment == null) {
                        Fragment fragment = new TransactionHistoryFragment();
                        Bundle bundle = new Bundle();
                        // The fragment reads filter_type 0 from its arguments.
                        bundle.putInt("filter_type", 0);
                        fragment.setArguments(bundle);
                        allFragment = fragment;
                    }
                    return allFragment;
                }
                case 1: {
                    if (moneyInFragment == null) {
                        // The money in and money out tabs differ only by the value passed to
                        // newInstance, 1 or 2.
                        moneyInFragment = StatementFragment.newInstance(1);
                    }
                    return moneyInFragment;
                }
                case 2: {
                    if (moneyOutFragment == null) {
                        moneyOutFragment = StatementFragment.newInstance(2);
                    }
                    return moneyOutFragment;
                }

            }
            // Any position outside 0 to 2 yields no fragment.
            return null;

        }
    }
}
