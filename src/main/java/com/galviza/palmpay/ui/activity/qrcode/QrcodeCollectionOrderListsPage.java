/*
 * Lists QR-code collection orders in tabs. setupView injects queryOldNumber from the route and
 * finds the title bar, TabLayout and ViewPager. It then attaches an OrderPagerAdapter, links the
 * tabs to the pager, colours the tabs and turns on a light status bar. A page-change listener
 * keeps currentFragment pointing at the fragment for the selected page.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;

import app.base2.BaseActivity;
import app.adapter2.OrderPagerAdapter;
import app.account.ui.QrOrderListFragment;

/**
 * desc: 二维码收款列表
 */
@Route(path = "/main/collect_money_order_list_page")
public class QrcodeCollectionOrderListsPage extends BaseActivity {

    @Autowired(name = "KEY_QUERY_OLD_NUMBER")
    public boolean queryOldNumber;


    public ModelPageWhiteTitle titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public OrderPagerAdapter pagerAdapter;
    /**
     * currentFragment is set only in onPageSelected, so it stays null until the user first changes
     * page; setupView fetches the first page's fragment into a local variable instead.
     */
    public QrOrderListFragment currentFragment;


    @Override
    public int getLayoutId() {
        return R.layout.qrcode_collection_order_lists;
    }

    @Override
    public void setupView() {
        ARouter.getInstance();
        ARouter.getInstance().inject(this);

        tabLayout = findViewById(R.id.pol_tablayout);
        viewPager = findViewById(R.id.pol_viewpager);
        titleBar = findViewById(R.id.pol_title_bar);
        titleBar.setTitleBold(true);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // on the pager before this call.
        tabLayout.setupWithViewPager(viewPager);
        // The cast assumes that page 0 of the adapter is a QrOrderListFragment; any other fragment
        // type would throw ClassCastException.
        QrOrderListFragment firstFragment = (QrOrderListFragment) pagerAdapter.getItem(0);

        // Unselected tab text uses text_color_black1 and the selected tab uses base_color_green.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_color_black1),
                getResources().getColor(R.color.base_color_green));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_color_green_00C6FF));

        BarUtils.setStatusBarLightMode(this, true);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This uses the same cast as for page 0, so every page the adapter returns must be
                // a QrOrderListFragment.
                currentFragment = (QrOrderListFragment) pagerAdapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        long begintime = System.currentTimeMillis();
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
