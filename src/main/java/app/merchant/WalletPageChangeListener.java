/*
 * Keeps the balance/point info screen's layout in step with its outer ViewPager. Each page
 * selection moves the indicator through the activity's selectIndicator. The tab strip and the
 * inner commission pager are shown on every page except page 1, where viewHolder is shown instead.
 * Scroll callbacks are ignored.
 */
package app.merchant;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galviza.palmpay.ui.activity.WalletBalancePointInfoActivity;

public class WalletPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalletBalancePointInfoActivity activity;

    public WalletPageChangeListener(WalletBalancePointInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator is updated before the visibility changes, for every position.
        WalletBalancePointInfoActivity.selectIndicator(this.activity, position);
        // Page 1 hides the tab strip and the inner pager and shows viewHolder.
        if (position == 1) {
            this.activity.tabLayout.setVisibility(View.GONE);
            this.activity.commissionPointViewPager.setVisibility(View.GONE);
            this.activity.viewHolder.setVisibility(View.VISIBLE);
            return;
        }
        // Every page other than 1 restores the tabs and inner pager and hides viewHolder.
        this.activity.tabLayout.setVisibility(View.VISIBLE);
        this.activity.commissionPointViewPager.setVisibility(View.VISIBLE);
        this.activity.viewHolder.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
