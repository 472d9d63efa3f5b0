/*
 * Hosts the main three-page home: a ViewPager backed by WalletTabPagerAdapter, with a custom tab
 * strip managed by PostHomeTabViewHandler. Setup happens inside getTitleResId. That method
 * registers for EventBus, finds the views in rootView, labels the tabs, and connects tab taps to
 * the pager and page changes back to the tab highlight. The pager starts on the middle page.
 * Selecting page 0, or resuming while only the splash and home activities are open, reloads the
 * transaction history on the first page. The EventBus registration made in getTitleResId is
 * released in onDestroy.
 */
package com.galviza.palmpay.ui.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.ui.model.PostHomeTabViewHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import app.base2.BaseFragment;
import app.adapter2.WalletTabPagerAdapter;
import app.account.ui.PartnerTransactionHistoryFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/post_home")
public class PosHomeFragment extends BaseFragment {
    public PostHomeTabViewHandler tabViewHandler;
    public ViewPager viewPager;
    public WalletTabPagerAdapter pagerAdapter;
    public LinearLayout tabLayout;

    /**
     * The order of these titles matches the pager indexes: 0 is transaction detail, 1 is home, 2
     * is wallet.
     */
    public int[] tabTitles = new int[]{R.string.core_transaction_detail, R.string.main_home, R.string.core_wallet};
    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_phone_home;
    }

    @Override
    public void initViews() {

    }

    public int getMenuResId() {
        return 0;
    }

    /**
     * Although it returns 0, this method builds the whole page. It reads rootView, so it must run
     * after the root view has been inflated.
     */
    @Override
    public int getTitleResId() {
        EventBus.getDefault().register(this);
        viewPager = rootView.findViewById(R.id.am_viewpager);
        tabLayout = rootView.findViewById(R.id.am_home_tab);
        tabViewHandler = new PostHomeTabViewHandler(tabLayout);
        if (tabTitles != null && tabTitles.length >= 3) {
            tabViewHandler.tab1Controller.label.setText(tabTitles[0]);
            tabViewHandler.tab2Controller.label.setText(tabTitles[1]);
            tabViewHandler.tab3Controller.label.setText(tabTitles[2]);
        }
        // A tap on tab n moves the pager to page n. The page-change listener then updates the tab
        // highlight.
        tabViewHandler.itemClickListener = position -> {
            viewPager.setCurrentItem(position);
            return true;
        };
        pagerAdapter = new WalletTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The pager and the tab strip both start on index 1. The page listener is added
        // afterwards, so this first selection does not trigger onPageSelected or its status bar
        // change.
        viewPager.setCurrentItem(1);
        // A limit of 2 around the current page keeps all three pages alive, whichever one is
        // showing.
        viewPager.setOffscreenPageLimit(2);
        tabViewHandler.selectTab(1);
        viewPager.addOnPageChangeListener(pageChangeListener);
        return 0;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabViewHandler.selectTab(position);
            // Pages 0 and 2 use a light status bar and page 1 does not. Only page 0 reloads its
            // data each time it is selected.
            if (position == 0) {
                BarUtils.setStatusBarLightMode(getActivity(), true);
                refreshFirstPage();
            }else if (position == 1){
                BarUtils.setStatusBarLightMode(getActivity(), false);
            }else if (position == 2){
                BarUtils.setStatusBarLightMode(getActivity(), true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The data is reloaded only if page 0 is a PartnerTransactionHistoryFragment: the date range
     * is reset first, then page 1 is loaded, so the list starts again from its first page.
     */
    public final void refreshFirstPage() {
        Fragment firstFragment = pagerAdapter.getItem(0);
        if (firstFragment instanceof PartnerTransactionHistoryFragment) {
            PartnerTransactionHistoryFragment fragment = (PartnerTransactionHistoryFragment) firstFragment;
            fragment.setDefaultDateRange();
            fragment.loadPage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage pushMessage) {
        // Messages with no content, and a null message, are ignored before the type is read.
        if (pushMessage != null && pushMessage.content != null) {
            String messageType = pushMessage.content.messageType;
            if ("2006".equals(messageType)) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshPage()) {
            refreshFirstPage();
        }
    }

    /**
     * 只有启动页和首页存在时刷新首页，其他情况不刷新
     */
    private boolean shouldRefreshPage() {
        // Returns true only when 1 or 2 activities are open and each is the splash or home
        // activity, compared by simple class name. For example, [Splash, Home] gives true, [Home,
        // another activity] gives false, and any list of 3 or more, or an empty list, gives false.
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList != null && activityList.size() > 0 && activityList.size() <= 2) {
            for (Activity activity : activityList) {
                if (activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName())) {
                    continue;
                }
                if (activity.getClass().getSimpleName().equals(HomeActivity.class.getSimpleName())) {
                    continue;
                }
                return false;
            }
            return true;
        }
        return false;
    }
}
