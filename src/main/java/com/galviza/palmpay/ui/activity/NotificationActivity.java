/*
 * Hosts two notification tabs, a transaction list and a message list, in a ViewPager linked to a
 * TabLayout that uses custom tab views. The action of the launching intent picks the first tab
 * shown. setupView builds the pager and then replaces each tab's view with an inflated layout,
 * whose title and indicator setTabSelected styles. From then on, onPageSelected restyles every tab
 * and logs an analytics event for the new page.
 */
package com.galviza.palmpay.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.BarUtils;

import app.account.ui.MessageListFragment;
import app.account.ui.NotificationsFragment;
import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;

@Route(path = "/main/notification_page")
public class NotificationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public NotificationPagerAdapter pagerAdapter;
    /**
     * Stays 0, the transaction tab, when the intent action is null or matches neither known value.
     */
    public int initialTab;


    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_notification_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        BarUtils.setStatusBarLightMode(this, true);
        tabLayout = (TabLayout) findViewById(R.id.anl_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.anl_viewpager);

        String action = getIntent().getAction();
        // Calling equalsIgnoreCase on the constant means a null action simply returns false.
        if ("com.galviza.palmpartner.action.notification.payment".equalsIgnoreCase(action)) {
            initialTab = 0;
        }else if ("com.galviza.palmpartner.action.notification.common".equalsIgnoreCase(action)) {
            initialTab = 1;
        }

        pagerAdapter = new NotificationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Set before the page listener is added below, so onPageSelected does not fire for the
        // starting tab; the loop below styles that tab directly instead.
        viewPager.setCurrentItem(initialTab);
        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
        // attached after this call.
        tabLayout.setupWithViewPager(viewPager);
        // The tab count comes from the adapter, which is 2. Tab i gets the title getTabTitle(i)
        // and is styled as selected only when i equals initialTab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_layout_notification_tab, null);
            setTabSelected(view, i == initialTab);
            TextView tv_tab_title = view.findViewById(R.id.textViewTitle);
            tv_tab_title.setText(getTabTitle(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void processLogic() {

    }


    /**
     * Pages are created on first request and kept in the two fields, so repeated getItem calls for
     * a position return the same fragment. Positions other than 0 and 1 give null, and getCount
     * keeps the pager from asking for them.
     */
    public class NotificationPagerAdapter extends FragmentStatePagerAdapter {
        public Fragment transactionFragment;
        public Fragment messageFragment;

        public NotificationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(position);
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (transactionFragment == null) {
                        transactionFragment = new MessageListFragment();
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


    /**
     * Used by the custom tab views and by the adapter's page titles; returns null for any position
     * other than 0 or 1.
     */
    public CharSequence getTabTitle(int position) {
        switch (position) {
            case 0:
                return getString(R.string.main_transaction);
            case 1:
                return getString(R.string.main_message);
            default:
                return null;
        }
    }

    /**
     * A selected tab shows the indicator and purple text. Other tabs hide the indicator with
     * INVISIBLE, which keeps its space so the tab's size does not change. A null view, such as a
     * tab without a custom view, is ignored.
     */
    public final void setTabSelected(View view, boolean selected) {
        if (view == null) {
            return;
        }
        TextView title = view.findViewById(R.id.textViewTitle);
        View indicator = view.findViewById(R.id.viewIndicator);
        if (selected) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        title.setTextColor(getResources().getColor(selected ? R.color.base_purple_1_color : R.color.text_color_black));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks every tab, so only the tab at the selected position is styled as selected and all
        // the others are reset.
        int count = tabLayout.getTabCount();
        for (int index = 0; index < count; index++) {
            View view = tabLayout.getTabAt(index).getCustomView();
            setTabSelected(view, position == index);
        }

        if (position == 0) {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Notifications_pager_Click_Transaction");
        }else if (position == 1) {
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Notifications_pager_Click_Message");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
