/*
 * Shows statements in three tabs, each backed by a StatementFragment created with index 0, 1 or 2,
 * plus a filter menu item that opens the current page's bill type dialog. setupView sets the
 * title, binds the views, attaches the adapter and links the tabs. The menu handler asks the
 * adapter for the live fragment at the current position. initStatusBar lets the window draw behind
 * a transparent status bar on Lollipop and newer.
 */
package com.galviza.palmpay.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;

@Route(path = "/main/bill")
public class BillListActivity extends BaseActivity implements StatementFragment.OnFragmentInteractionListener {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    public BillPagerAdapter pagerAdapter;


    @Override
    public void initStatusBar() {

        // Below Lollipop only this translucent flag applies. On Lollipop and newer it is cleared
        // again and replaced by layout flags and a transparent status bar colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //getDecorView中包含顶部statusBar和下面contentView两个
        //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN不预留statusBar位置, 直接占满
        //SYSTEM_UI_FLAG_LAYOUT_STABLE希望之布局位置稳定
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor has an effect only while the window draws the system bar backgrounds,
        // so this flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection is tracked before the item id is checked.
        AutoTrackEvents.trackMenuItemClick(this, item);
        if (item.getItemId() == R.id.menu_filter) {
            // The adapter keeps its live pages, restored ones included, so this returns the instance
            // already attached for the current page rather than a new one.
            Fragment itemFragment = (Fragment) pagerAdapter.instantiateItem(mViewpager, mViewpager.getCurrentItem());
            // The instanceof check also rejects null, so a missing fragment does nothing.
            if (itemFragment instanceof StatementFragment) {
                ((StatementFragment) itemFragment).showBillTypeDialog();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        setTitle(R.string.main_statement);
        // Binding must come before the pager and tab fields are used a few lines below; otherwise
        // they are still null.
        ButterKnife.bind(this);
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager());

        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        // A limit of 2 keeps both neighbours of the middle page, so all three pages stay attached
        // whichever one is shown.
        mViewpager.setOffscreenPageLimit(2);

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
        // Tabs are built from getPageTitle, so this call comes after the adapter is set.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initData() {

    }


    @Override
    public void processLogic() {

    }



    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public class BillPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * These caches hold only fragments created through getItem. Fragments restored by the
         * state adapter reach the pager through instantiateItem instead, which is why the filter
         * handler uses that call.
         */
        public Fragment allFragment;
        public Fragment moneyInFragment;
        public Fragment moneyOutFragment;

        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Page 0 is all entries, 1 money in, 2 money out; any other position gets no title.
            switch (position) {
                case 0:
                    return getString(R.string.main_all);

                case 1:

                    return getString(R.string.main_money_in);

                case 2:
                    return getString(R.string.main_money_out);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Each fragment is created once per adapter, and the index passed to
                    // newInstance equals its page position.
                    if (null == allFragment) {
                        allFragment = StatementFragment.newInstance(0);
                    }
                    return allFragment;

                case 1:
                    if (null == moneyInFragment) {
                        moneyInFragment = StatementFragment.newInstance(1);
                    }
                    return moneyInFragment;

                case 2:
                    if (null == moneyOutFragment) {
                        moneyOutFragment = StatementFragment.newInstance(2);
                    }
                    return moneyOutFragment;

                default:
                    return null;
            }
        }


        @Override
        public int getCount() {
            // This count must match the three cases in getPageTitle and getItem.
            return 3;
        }
    }
}
