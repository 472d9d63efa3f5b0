/*
 * Switches the wallet fragment's top-right label with the app bar's state. When the bar is
 * expanded, the label shows the account-limit text in its own colour with no icon. When the bar is
 * collapsed, it shows the fragment's current month name with a down arrow. The state is also
 * stored on the fragment, and idle and scroll events change nothing.
 */
package app.merchant;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.WalletFragment;
import com.blankj.utilcode.util.SizeUtils;

import app.ui.appbar.AppBarStateListener;

import app.config.AppConstants;

public class WalletAppBarListener extends AppBarStateListener {
    public final WalletFragment fragment;

    public WalletAppBarListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpanded(AppBarLayout appBarLayout) {
        // The stored state lets the fragment know which label style is currently shown.
        this.fragment.appBarState = AppBarStateListener.State.EXPANDED;
        this.fragment.mWalletTopRightTv.setText(this.fragment.getString(R.string.wallet_acc_limit));
        this.fragment.mWalletTopRightTv.setTextColor(this.fragment.getResources().getColor(R.color.wallet_top_right_txt_color));
        // Passing nulls removes the arrow that the collapsed state adds.
        this.fragment.mWalletTopRightTv.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onCollapsed(AppBarLayout appBarLayout) {
        this.fragment.appBarState = AppBarStateListener.State.COLLAPSED;
        // month is 1-based and the array is 0-based. For example, month 3 reads monthNames[2].
        this.fragment.mWalletTopRightTv.setText(AppConstants.monthNames[this.fragment.month - 1]);
        this.fragment.mWalletTopRightTv.setTextColor(this.fragment.getResources().getColor(R.color.wallet_top_title_color));
        // setCompoundDrawablesWithIntrinsicBounds sizes the arrow itself and places it to the
        // right of the text.
        this.fragment.mWalletTopRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wallet_commission_arrow_down, 0);
        this.fragment.mWalletTopRightTv.setCompoundDrawablePadding(SizeUtils.dp2px(5.0f));
    }

    @Override
    public void onIdle(AppBarLayout appBarLayout) {
    }

    @Override
    public void onScrolled(AppBarLayout appBarLayout, float percentage) {
    }
}
