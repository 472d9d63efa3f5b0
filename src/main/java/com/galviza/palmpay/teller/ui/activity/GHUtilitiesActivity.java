/*
 * Deprecated Utilities screen that shows the recent-biller list for category "0" and offers a
 * history menu. setupView binds views and styles an overlaid action bar with no shadow or
 * background, and processLogic places the fragment. The water entry's click is wired in the view
 * binding. The history menu item opens the record list with orderType "01", as the binding's
 * history view does.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import app.res5.LayoutRes;
import app.res5.MenuIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.ui.fragment.RecentBillerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

/**
 * Utilities 页面。
 * 点击水费入口，跳转创建支付订单页面。
 */
@Deprecated
@Route(path = "/quick_teller/gh_utilities")
public class GHUtilitiesActivity extends BaseActivity {

    @BindView(com.galviza.palmpartner.R.id.textViewUtilities)
    public TextView mUtilitiesView;

    @Override
    public int getLayoutId() {
        // Window features must be requested before the content view is added, so the request is
        // made here, where the layout id is supplied, and not in setupView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return LayoutRes.qt_gh_utilities_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

        // "0" is the code for the water category, the same code the water entry passes to the
        // order screen.
        RecentBillerFragment recentBillerFragment = RecentBillerFragment.newInstance("0");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragmentContainer, recentBillerFragment);
        // commit only schedules the replace, so the fragment is attached after this method
        // returns.
        transaction.commit();

    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);

        showCustomHomeAsUp(true);
        requestLayoutFullScreen();
        setTitle(StringIds.qt_utilities);
        initStatusBar(true);

        // Zero elevation and a null background let the full-screen layout show through under the
        // overlaid action bar.
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setBackgroundDrawable(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.qt_menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        int id = item.getItemId();
        if (id == ViewIds.menu_history) {
            StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "01");
        }

        // Every item, history included, still goes on to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
