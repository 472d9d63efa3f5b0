/*
 * Shows payments and messages as two tabs, in a ViewPager linked to a TabLayout, and always opens
 * on the first tab. The tabs use default views, whose labels come from the adapter's getPageTitle.
 */
package com.galviza.palmpay.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

import app.account.ui.MessageListFragment;
import app.account.ui.NotificationsFragment;
import app.base2.BaseActivity;

@Route(path = "/main/messages_and_notifications")
public class NotificationListActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public NotificationListPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        setTitle(R.string.main_notifications);

        tabLayout = (TabLayout) findViewById(R.id.anl_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.anl_viewpager);
        initStatusBar(true);

        // The adapter has to be set before setCurrentItem and setupWithViewPager, because both
        // read its page count.
        pagerAdapter = new NotificationListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With a limit of 1 and only two pages, both fragments stay loaded once the first page is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void processLogic() {

    }


    /**
     * Builds each fragment on first request and keeps it in a field, so position 0 always returns
     * the same MessageListFragment and position 1 the same NotificationsFragment. Any other
     * position yields null, but the fixed count of 2 in getCount keeps the pager from asking for
     * one.
     */
    public class NotificationListPagerAdapter extends FragmentStatePagerAdapter {
        public Fragment transactionFragment;
        public Fragment messageFragment;

        public NotificationListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from string resources; any position outside 0 and 1 returns null.
            switch (position) {
                case 0:
                    return getString(R.string.main_payments);
                case 1:
                    return getString(R.string.main_messages);
                default:
                    break;
            }
            return null;
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (transactionFragment == null) {
                        transactionFragment = new MessageListFragment();
                        // The fragment is given an empty Bundle, so it has arguments but no values
                        // in them.
                        Bundle bundle = new Bundle();
                        transactionFragment.setArguments(bundle);
                    }
                    return transactionFragment;
                case 1:
                    if (messageFragment == null) {
                        messageFragment = new NotificationsFragment();
                        Bundle bundle = new Bundle();
                        messageFragment.setArguments(bundle);
                    }
                    return messageFragment;
                default:
                    return null;
            }
        }

        // page count
        @Override
        public int getCount() {
            return 2;
        }
    }
}
