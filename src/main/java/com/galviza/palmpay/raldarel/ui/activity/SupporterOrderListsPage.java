/*
 * Shows the supporter's P2P orders in a tab layout bound to a view pager. setupView does all the
 * work: it injects the route extra, finds the views, builds the pager adapter with a data-type
 * filter, and then links the tabs to the pager.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.google.android.material.tabs.TabLayout;

import app.base2.BaseActivity;
import app.p2p.adapter.OrderPagerAdapter;

/**
 * The supporter's P2P orders, one tab per order status.
 */
@Route(path = "/p2p/order_list_page")
public class SupporterOrderListsPage extends BaseActivity {

    /**
     * Read only in setupView, after ARouter injects it from the route extra.
     */
    @Autowired(name = "KEY_QUERY_OLD_NUMBER")
    public boolean queryOldNumber;

    public ModelPageWhiteTitle titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public OrderPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_collection_order_lists;
    }

    @Override
    public void setupView() {
        // This must run before statusFilter is set below; otherwise queryOldNumber would still be
        // false and "1" would always be chosen.
        ARouter.getInstance().inject(this);

        tabLayout = findViewById(R.id.pol_tablayout);
        viewPager = findViewById(R.id.pol_viewpager);
        titleBar = findViewById(R.id.pol_title_bar);
        titleBar.setTitleBold(true);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        // The old number's orders are asked for with data type "0", the current ones with "1";
        // set before the adapter makes its fragments.
        pagerAdapter.statusFilter = queryOldNumber ? "0" : "1";
        viewPager.setAdapter(pagerAdapter);
        // This comes after setAdapter, so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
    }
}
