/*
 * Lists bill payment orders in four tabs (all, pending, completed, failed), each backed by a
 * BillOrderListFragment built from its tab index, the extra_data business type and the
 * queryOldNumber flag. orderListFragment tracks the tab in view and is the shared state that the
 * page listener, the adapter, the title click and the confirm callback read or replace. A month
 * picker opened from the title chooses a year and month. On confirm, the current tab reloads from
 * page 1 if the choice changed, and the title shows the month name. The dialog callback is
 * attached only between onResume and onPause.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.dialog.MonthPickDialog;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;

import app.util.CommonUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.config.AppConstants;
import app.account.ui.BillOrderListFragment;

@Route(path = "/main/bill_payment_order_list")
public class BillPaymentOrderListActivity extends BaseActivity
        implements MonthPickDialog.CallBack {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ModelPageWhiteTitle titleBar;
    /**
     * Holds one fragment per tab and keeps the live instances in sync with the fragment manager.
     */
    public OrderListPagerAdapter pagerAdapter;
    public MonthPickDialog monthPickDialog;
    /**
     * Fragment of the visible tab; every month-picker action reads or updates only this one. Its
     * pageSize field holds the chosen month number and startYear the chosen year.
     */
    public BillOrderListFragment orderListFragment;
    @Autowired(name = "KEY_QUERY_OLD_NUMBER")
    public boolean queryOldNumber;
    //按业务类型区分，89:转账记录
    @Autowired(name = "extra_data")
    public String extraData;

    @Override
    public void setupView() {
        // inject the @Autowired fields
        ARouter.getInstance();
        // Injection must happen before extraData and queryOldNumber are read below and before the
        // adapter creates fragments from them.
        ARouter.getInstance().inject(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        titleBar = findViewById(R.id.viewTitle);
        titleBar.rightIv.setVisibility(View.VISIBLE);
        titleBar.rightIv.setImageResource(R.drawable.cv_arrow_drop_down);
        titleBar.setTitleBold(true);
        BarUtils.setStatusBarLightMode(this,true);
        // Matches the business type without regard to case. Any other value, including null,
        // leaves the right top text as it was.
        if ("89".equalsIgnoreCase(extraData)) {
            titleBar.rightTopTextView.setText(R.string.core_money_transfer);
        }

        pagerAdapter = new OrderListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Calling getItem directly makes sure the first tab's fragment exists before any page is
        // selected. instantiateItem may later replace this reference with a restored instance.
        orderListFragment = (BillOrderListFragment) pagerAdapter.getItem(0);

        tabLayout.setTabTextColors(getResources().getColor(R.color.text_color_black1),
                getResources().getColor(R.color.base_color_green));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_color_green_00C6FF));
        monthPickDialog = new MonthPickDialog(this);
        monthPickDialog.setCloseVisible(true);

        titleBar.contentTextView.setOnClickListener(titleClickListener);
        titleBar.rightIv.setOnClickListener(titleClickListener);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

                // Switching tabs moves all picker state to the new tab's fragment.
                orderListFragment = (BillOrderListFragment) pagerAdapter.getItem(position);
                // The title follows the selected tab's own month, so a tab whose pageSize is 3
                // shows monthNames[2]. This assumes pageSize is at least 1.
                titleBar.contentTextView.setText(AppConstants.monthNames[orderListFragment.pageSize-1]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {
        // The first title is the current month, so a month number of 7 shows monthNames[6]. A
        // non-positive result leaves the title unchanged.
        int month = CommonUtils.getMonthNumber(System.currentTimeMillis());
        if (month > 0)titleBar.contentTextView.setText(AppConstants.monthNames[month - 1]);
    }

    @Override
    public void processLogic() {

    }
    //title click opens the month picker

    public View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            // Only clicks from views with these two ids open the picker.
            if (id == R.id.cmpwt_content_text || id == R.id.cmpwt_iv_right) {
                monthPickDialog.show();
                monthPickDialog.setCanceledOnTouchOutside(true);
                // The picker is preset to the tab's current choice only when both year and month
                // are positive; otherwise the dialog keeps its own default.
                if (orderListFragment.pageSize > 0 && orderListFragment.startYear > 0) {
                    monthPickDialog.setPickedDate(orderListFragment.startYear, orderListFragment.pageSize);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_bill_payment_order_list;
    }

    @Override
    public void onConfirmClick() {
        final int year = monthPickDialog.getPickYear();
        final int month = monthPickDialog.getPickMonth();
        // Reloads only when the choice really changed. Confirming month 3 of the year already
        // shown does nothing here, while month 4 resets pageNum to 1 and calls loadOrders.
        if (orderListFragment.pageSize != month || orderListFragment.startYear != year) {
            orderListFragment.pageNum = 1;
            orderListFragment.loadOrders(year, month);
        }
        // Stored even when unchanged, so the next picker preset and the title shown on a page
        // switch reflect the latest confirm.
        orderListFragment.startYear = year;
        orderListFragment.pageSize = month;
        if (month > 0) {
            titleBar.contentTextView.setText(AppConstants.monthNames[month - 1]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The callback is cleared here and set again in onResume, so onConfirmClick is connected
        // to the dialog only while the activity is resumed.
        monthPickDialog.setCallBack(null);
    }

    @Override
    public void onResume(){
        super.onResume();
        monthPickDialog.setCallBack(this);
    }
    /**
     * Positions 0 to 3 map directly to the status index passed to newInstance, and the length of
     * titles gives the tab count.
     */
    public class OrderListPagerAdapter extends FragmentPagerAdapter {
        public BillOrderListFragment allFragment;
        public BillOrderListFragment pendingFragment;
        public BillOrderListFragment completedFragment;
        public BillOrderListFragment failedFragment;
        public String[] titles = {"ALL", "PENDING", "COMPLETED", "FAILED"};

        public OrderListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each case creates its fragment on the first request and returns the cached one after
            // that, so repeated calls give the same instance.
            switch (position) {
                case 1:
                    if (pendingFragment == null) {
                        pendingFragment = BillOrderListFragment.newInstance(1,
                                extraData,
                                queryOldNumber);
                    }
                    return pendingFragment;
                case 2:
                    if (completedFragment == null) {
                        completedFragment = BillOrderListFragment.newInstance(2,
                                extraData,
                                queryOldNumber);
                    }
                    return completedFragment;
                case 3:
                    if (failedFragment == null) {
                        failedFragment = BillOrderListFragment.newInstance(3,
                                extraData,
                                queryOldNumber);
                    }
                    return failedFragment;
                case 0:
                    if (allFragment == null) {
                        allFragment = BillOrderListFragment.newInstance(0,
                                extraData,
                                queryOldNumber);
                    }
                    return allFragment;
            }
            // A position outside 0 to 3 gets an unconfigured fragment that is not cached. getCount
            // keeps the pager within range.
            return new BillOrderListFragment();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored fragment instead of calling getItem.
            BillOrderListFragment fragment = (BillOrderListFragment) super.instantiateItem(container, position);
            // Keeps orderListFragment pointing at the instance actually on screen, which after a
            // restore can differ from the one getItem built.
            if (position == viewPager.getCurrentItem()) {
                orderListFragment = fragment;
            }
            // Replacing the cache with the fragment the manager returned keeps later getItem
            // calls, such as the page listener's, on the live instance.
            switch (position) {
                case 0:
                    allFragment = fragment;
                    break;
                case 1:
                    pendingFragment = fragment;
                    break;
                case 2:
                    completedFragment = fragment;
                    break;
                case 3:
                    failedFragment = fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Four titles give four tabs. getPageTitle uses the same array, so the two stay
            // aligned.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
