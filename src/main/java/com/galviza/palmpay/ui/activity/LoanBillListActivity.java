/*
 * Shows a screen with two tabs, Loan and Repaid, each holding a LoanStatementFragment set up with
 * a different status value and paged by a ViewPager under a TabLayout. setupView binds the views,
 * installs LoanPagerAdapter and links the tabs to the pager, so the tab titles come from the
 * adapter's getPageTitle. The filter menu item reaches the fragment on the current page through
 * the adapter and opens its bill-type dialog when that fragment is a StatementFragment. On
 * Lollipop and later the status bar is made transparent so the content draws beneath it.
 */
package com.galviza.palmpay.ui.activity;

import app.autotrack.AutoTrackEvents;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.fragment.LoanStatementFragment;
import com.galviza.palmpay.ui.fragment.StatementFragment;

@Route(path = "/main/loan_bill")
public class LoanBillListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    public LoanPagerAdapter pagerAdapter;

    @Override
    public void initStatusBar() {
        // The translucent flag is set on every API level first; on Lollipop and later it is
        // removed again below, so it only stays in effect on older versions.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//1》透明状态栏

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//2》透明状态栏
            // These layout flags let the content extend under the status bar while keeping insets
            // stable; with the next flag the window paints the bar itself, using the transparent
            // colour set below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //3》让contentView延伸到状态栏并且设置状态栏颜色透明

            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        if (item.getItemId() == R.id.menu_filter) {
            // Returns the page fragment the adapter holds for this position, including one
            // restored after recreation, so the dialog opens on the instance being displayed.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mViewpager, mViewpager.getCurrentItem());
            if (fragment instanceof StatementFragment) {
                ((StatementFragment) fragment).showBillTypeDialog();
            }
        }
        // The superclass result is returned for every item, the filter item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        setTitle(R.string.main_palmcredit_statement);
        // Binding must come before any use of mTabLayout or mViewpager, which stay null until
        // then.
        ButterKnife.bind(this);
        pagerAdapter = new LoanPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mViewpager.setOffscreenPageLimit(2);
        // registers the page change listener
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }



            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This is called after the adapter is set, so the tabs are built from getCount and
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {

    }

    /**
     * Creates each page's fragment lazily and keeps it in a field, so a second getItem call for
     * the same position returns the same instance rather than a new one.
     */
    public class LoanPagerAdapter extends FragmentStatePagerAdapter {

        public LoanStatementFragment loanFragment, repaidFragment;

        public LoanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // fragment shown at the given tab position
        @Override
        public Fragment getItem(int position) {
            // Positions beyond 1 return null; getCount keeps the pager from asking for them.
            switch (position) {
                case 0:
                    if (loanFragment == null) {
                        LoanStatementFragment fragment = new LoanStatementFragment();
                        // year (the loan status sent by loadBillData) 1 backs the "Loan" tab and 2
                        // the "Repaid" tab; it must match the titles in getPageTitle(int).
                        fragment.year = 1;
                        loanFragment = fragment;
                    }
                    return loanFragment;
                case 1:
                    if (repaidFragment == null) {
                        LoanStatementFragment fragment = new LoanStatementFragment();
                        fragment.year = 2;
                        repaidFragment = fragment;
                    }
                    return repaidFragment;
                default:
                    return null;

            }
        }

        // number of tabs
        @Override
        public int getCount() {
            // There are two pages, matching the two cases in getItem and getPageTitle; changing
            // one of the three means changing all of them.
            return 2;
        }

        // tab title
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Loan";
                case 1:
                    return "Repaid";
                default:
                    return null;

            }

        }
    }
}
