package app.merchant;

import androidx.viewpager.widget.ViewPager;

import com.galviza.palmpay.ui.activity.WalletBalancePointInfoActivity;

/**
 * Switches which views are shown as the wallet pager changes page.
 */
public class WalletPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalletBalancePointInfoActivity activity;

    public WalletPageChangeListener(WalletBalancePointInfoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        WalletBalancePointInfoActivity.selectIndicator(this.activity, position);
        // Page 1 hides the tab strip and the inner pager and shows viewHolder. Here 8 is View.GONE
        // and 0 is View.VISIBLE.
        if (position == 1) {
            this.activity.tabLayout.setVisibility(8);
            this.activity.commissionPointViewPager.setVisibility(8);
            this.activity.viewHolder.setVisibility(0);
            return;
        }
        // Every other page restores the tabs and the inner pager and hides viewHolder.
        this.activity.tabLayout.setVisibility(0);
        this.activity.commissionPointViewPager.setVisibility(0);
        this.activity.viewHolder.setVisibility(8);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
