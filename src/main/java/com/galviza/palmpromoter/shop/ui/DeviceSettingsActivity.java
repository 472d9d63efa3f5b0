/*
 * Shows one shop's devices on two ViewPager pages: bound QR codes on page 0 and POS devices on
 * page 1. Each fragment gets the shop_id from the intent in its arguments. Tab taps move the
 * pager, and the page callbacks slide the indicator and set the tabs' selected state, so the tabs
 * follow both swipes and taps. The activity stays registered on the default EventBus from
 * setupView until onDestroy.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.shop.device.BindPosListFragment;
import app.shop.device.BoundQrCodeListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceSettingsActivity extends BaseActivity {

    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, DeviceSettingsActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    public ViewPager viewPager;
    public PageAdapter pagerAdapter;
    public int currentPage;
    public View indicator;
    public TextView qrcodeTab;
    public TextView posDeviceTab;
    /**
     * Fragment cache keyed by page index; PageAdapter's constructor creates it and getItem fills
     * it lazily.
     */
    public SparseArray<Fragment> fragments;
    public String shopId;

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_device_settings_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupView so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void processLogic() {

    }

    /**
     * Called by the default EventBus only while this activity is registered, that is, between
     * setupView and onDestroy.
     */
    @Subscribe
    public void onReceivePushMessage(MessageEvent event) {
        if (event.getEventType() == 279) {
        } else if (event.getEventType() == 280) {
        }
    }

    @Override
    public void setupView() {
        EventBus.getDefault().register(this);
        // Read before the pager adapter is attached, because getItem copies it into each
        // fragment's arguments.
        shopId = getIntent().getStringExtra("shop_id");

        findViewById(ResourceIds.tab_view).setVisibility(View.VISIBLE);
        viewPager = findViewById(ResourceIds.ash_viewpager);
        indicator = findViewById(ResourceIds.ash_indicator);
        indicator.setVisibility(View.VISIBLE);

        qrcodeTab = findViewById(ResourceIds.ash_title_qrcode_tv);
        posDeviceTab = findViewById(ResourceIds.ash_title_pos_device_tv);
        ModelTitleBar titleBar = findViewById(ResourceIds.ash_title_bar);

        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The page listener is added after this call, so onPageSelected does not run for the first
        // page and the tabs keep whatever selected state they start with.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the indicator centered under the current half of the pager. With a 1080 px
                // pager and a 100 px indicator, page 0 at rest gives 0.5 × 540 − 50 = 220, and a
                // full swipe toward page 1 gives 1.5 × 540 − 50 = 760. Both halvings use integer
                // division.
                float indicatorX = (position + 0.5f + positionOffset) * (viewPager.getWidth() / 2) - indicator.getWidth() / 2;
                indicator.setTranslationX(indicatorX);
                // During a drag onPageScrolled reports the left-hand page, so currentPage can
                // differ from the page being settled on until scrolling ends.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    qrcodeTab.setSelected(true);
                    posDeviceTab.setSelected(false);
                } else if (position == 1) {
                    qrcodeTab.setSelected(false);
                    posDeviceTab.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        qrcodeTab.setOnClickListener(tabClickListener);
        posDeviceTab.setOnClickListener(tabClickListener);
    }

    @Override
    public void initData() {

    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.ash_title_qrcode_tv) {
                // Only the page changes here; onPageSelected then updates the tab highlight.
                viewPager.setCurrentItem(0);
            } else if (v.getId() == ResourceIds.ash_title_pos_device_tv) {
                viewPager.setCurrentItem(1);
            }
        }
    };


    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<Fragment>();
        }

        @Override
        public Fragment getItem(int i) {
            // A cached fragment is returned as it is, so each index gets a single instance for the
            // life of the adapter; any index other than 0 yields the POS list.
            if (fragments.get(i) != null) {
                return fragments.get(i);
            }

            Fragment fragment = null;
            if (i == 0) {
                fragment = new BoundQrCodeListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", shopId);
                fragment.setArguments(bundle);
                fragments.put(i, fragment);
            } else {
                fragment = new BindPosListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", shopId);
                fragment.setArguments(bundle);
                fragments.put(i, fragment);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tabs.
            return 2;
        }
    }

}
