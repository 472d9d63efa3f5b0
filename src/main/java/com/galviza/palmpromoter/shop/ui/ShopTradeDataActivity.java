/*
 * Shows a shop's trade data on three swipeable pages, yesterday, weekly and month, each a
 * ShopTradeDataFragment that is told its range by rangeType 1, 2 or 3. setupView builds the six
 * most recent month numbers for a dropdown list and injects memberId. It also wires a ViewPager:
 * scrolling slides an indicator one third of the screen wide, and selecting a page highlights the
 * matching tab and shows or hides the month list. Picking a month closes the list, renames the
 * month tab, and makes the month fragment load data for that month and its year. monthFragment is
 * shared with TradePagerAdapter, which reassigns it whenever the third page is instantiated.
 */
package com.galviza.palmpromoter.shop.ui;

import app.util.CommonUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.base2.BaseActivity;
import app.config.AppConstants;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpartner.R;
import app.shop.adapter.MonthAdapter;
import app.shop.device.ShopTradeDataFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/trade_data_statisitics_page")
public class ShopTradeDataActivity extends BaseActivity {
    /**
     * Month numbers from 1 to 12, newest first, in the order the dropdown shows them.
     */
    public List<Integer> monthOptions;
    /**
     * -1 means no month has been picked yet; while that holds, moving to the month page opens the
     * list automatically.
     */
    public int selectedMonth = -1;

    @Autowired(name = "MEMBER_ID")
    public String memberId;

    public RecyclerView monthRecycler;
    public MonthAdapter monthAdapter;
    public LinearLayout monthContainer;
    public View indicatorView;
    public ViewPager pager;
    public TextView yesterdayTab;
    public TextView weeklyTab;
    public TextView monthTab;
    public RelativeLayout monthTabContainer;
    public ImageView monthArrow;
    public ShopTradeDataFragment monthFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_trade_data;
    }

    @Override
    public void setupView() {

        monthOptions = new ArrayList<>();
        // six month options counting backwards, wrapping below 1 by adding 12
        int currentMonth = CommonUtils.getCurrentMonth()+1;
        int filter = 6;
        // Example: with a zero-based current month of 1 (February), currentMonth starts at 2 and
        // the list becomes 2, 1, 12, 11, 10, 9.
        while (filter>0){
            if (currentMonth<=0){
                currentMonth +=12;
            }
            monthOptions.add(currentMonth--);
            filter--;
        }

        ARouter.getInstance().inject(this);
        BarUtils.setStatusBarLightMode(this, true);

        monthRecycler = findViewById(R.id.astd_month_rcv);
        monthArrow = findViewById(R.id.astd_month_pick_arrow);
        monthContainer = findViewById(R.id.astd_month_rcv_container);
        monthAdapter = new MonthAdapter(this);
        monthAdapter.dataList = monthOptions;
        monthRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        monthRecycler.setAdapter(monthAdapter);
        yesterdayTab = findViewById(R.id.astd_tv_yestoday);
        weeklyTab = findViewById(R.id.astd_tv_weekly);
        monthTab = findViewById(R.id.astd_tv_month);
        indicatorView = findViewById(R.id.astd_vp_indicator);
        monthTabContainer = findViewById(R.id.astd_month_tv_container);

        // The indicator is one third of the screen wide, so each of the three tabs gets one slot.
        indicatorView.getLayoutParams().width = ScreenUtils.getScreenWidth() / 3;
        pager = findViewById(R.id.astd_fragment_viewpager);
        pager.setAdapter(new TradePagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset follows the swipe continuously. For example, with an indicator width
                // of 360, halfway from page 0 to page 1 gives a translation of 180.
                indicatorView.setTranslationX(indicatorView.getWidth() * (position + positionOffset));
            }

            @Override
            public void onPageSelected(int position) {
                // The array order matches the page order, so index i is the tab for page i.
                TextView[] textViews = {yesterdayTab, weeklyTab, monthTab};
                for (int i = 0; i < textViews.length; i++) {
                    if (i == position) {
                        textViews[i].setSelected(true);
                    } else {
                        textViews[i].setSelected(false);
                    }
                }

                // Any page other than the month page hides the list. Reaching the month page opens
                // the list only before a month is chosen, and this path does not change the arrow
                // icon.
                if (position == 2) {

                    if (-1 == selectedMonth) {
                        monthContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    monthContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        monthAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<Integer>() {
            @Override
            public void OnItemViewOnClick(View view, Integer integer, RecyclerView.ViewHolder holder) {
                // The adapter position marks the highlighted row, and the full refresh clears the
                // highlight on the row picked before.
                int adapterPosition = holder.getAdapterPosition();
                monthAdapter.selectedPosition = adapterPosition;
                monthAdapter.notifyDataSetChanged();

                monthContainer.setVisibility(View.GONE);
                monthArrow.setImageResource(R.drawable.cv_arrow_drop_down);
                selectedMonth = integer;
                // monthNames is indexed from zero, so month 1 reads index 0.
                monthTab.setText(AppConstants.monthNames[selectedMonth - 1]);
                int year = CommonUtils.getCurrentYear();
                // A chosen month after the current one (getCurrentMonth() is zero-based) is loaded
                // with the year before the value of CommonUtils.getCurrentYear().
                if (selectedMonth > CommonUtils.getCurrentMonth() + 1) {
                    // For example, in a zero-based month of 1 (February), picking 11 loads
                    // November of the previous year.
                    year--;
                }
                // monthFragment is the third page, assigned when TradePagerAdapter is built in
                // setupView and again when the adapter instantiates that page.
                monthFragment.month = selectedMonth;
                monthFragment.year = year;
                monthFragment.loadTradeData();
            }
        };

        yesterdayTab.setOnClickListener(tabClickListener);
        weeklyTab.setOnClickListener(tabClickListener);
        monthTabContainer.setOnClickListener(tabClickListener);

    }

    /**
     * Created as a field initializer, so it already exists when setupView attaches it. The
     * yesterday and weekly tabs only switch pages. The first tap on the month container switches
     * to page 2, and later taps on that page toggle the month list and its arrow.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == R.id.astd_tv_yestoday) {
                pager.setCurrentItem(0);
            } else if (id == R.id.astd_tv_weekly) {
                pager.setCurrentItem(1);
            } else if (id == R.id.astd_month_tv_container) {
                if (pager.getCurrentItem() != 2) {
                    pager.setCurrentItem(2);
                } else {
                    if (monthContainer.getVisibility() == View.VISIBLE) {
                        monthArrow.setImageResource(R.drawable.cv_arrow_drop_down);
                        monthContainer.setVisibility(View.GONE);
                    } else {
                        monthArrow.setImageResource(R.drawable.cv_arrow_drop_up);
                        monthContainer.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    };


    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    /**
     * Holds the three page fragments in page order. Building it also sets the activity's
     * monthFragment to the third page.
     */
    public class TradePagerAdapter extends FragmentPagerAdapter {

        public List<ShopTradeDataFragment> fragments;

        public TradePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();

            ShopTradeDataFragment yesterdayFragment = new ShopTradeDataFragment();
            yesterdayFragment.rangeType = 1;
            ShopTradeDataFragment weeklyFragment = new ShopTradeDataFragment();
            weeklyFragment.rangeType = 2;
            monthFragment = new ShopTradeDataFragment();
            monthFragment.rangeType = 3;

            fragments.add(yesterdayFragment);
            fragments.add(weeklyFragment);
            fragments.add(monthFragment);
        }

        @Override
        public int getCount() {
            // Always 3, since the constructor adds exactly three fragments.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment that the FragmentManager already holds
            // instead of the one from getItem. Reassigning monthFragment keeps month clicks aimed
            // at the page that is actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == 2) {
                monthFragment = (ShopTradeDataFragment) item;
                // A restored page comes back with the default range type, so the month one is set again.
                monthFragment.rangeType = 3;
            }
            return item;
        }
    }
}
