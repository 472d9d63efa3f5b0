/*
 * Connects WalletFragment's fields to views looked up under a root view, and routes each clickable
 * view's clicks to onViewClicked. The constructor does all lookups and listener wiring in one
 * pass. unbind undoes it: it nulls the fragment's view fields and removes every listener this
 * object added. Each clicked view is kept in its own field only so unbind can reach it. unbind can
 * succeed only once per instance.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  public WalletFragment target;

  public View view7f090af3;

  public View view7f090afd;

  public View view7f090af8;

  public View view7f090b01;

  public View view7f090afc;

  public View view7f090afa;

  /**
   * Each required lookup throws IllegalStateException, naming the field or method, when a view is
   * missing or has the wrong type, so the layout must contain all these ids.
   */
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    target.mWalletTotalBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallet_total_balance_tv, "field 'mWalletTotalBalanceTv'", TextView.class);
    View view;
    // One view serves both as the eye field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.wallet_eye_bt, "field 'mWalletEyeBt' and method 'onViewClicked'");
    target.mWalletEyeBt = Utils.castView(view, R.id.wallet_eye_bt, "field 'mWalletEyeBt'", ImageButton.class);
    view7f090af3 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWalletAvailableBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallet_available_balance_tv, "field 'mWalletAvailableBalanceTv'", TextView.class);
    target.mWalletUnavailableBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallet_unavailable_balance_tv, "field 'mWalletUnavailableBalanceTv'", TextView.class);
    target.mWalletAccNumTv = Utils.findRequiredViewAsType(source, R.id.wallet_acc_num_tv, "field 'mWalletAccNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_top_right_tv, "field 'mWalletTopRightTv' and method 'onViewClicked'");
    target.mWalletTopRightTv = Utils.castView(view, R.id.wallet_top_right_tv, "field 'mWalletTopRightTv'", TextView.class);
    view7f090afd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Still a required lookup, so the layout must include the collapsing toolbar even though no
    // field receives it.
    CollapsingToolbarLayout collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mWalletAppBarLayout = Utils.findRequiredViewAsType(source, R.id.wallet_app_bar_layout, "field 'mWalletAppBarLayout'", AppBarLayout.class);
    target.mWalletCommissionSRV = Utils.findRequiredViewAsType(source, R.id.wallet_commission_srv, "field 'mWalletCommissionSRV'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wallet_fund_tv, "field 'mFundTv' and method 'onViewClicked'");
    target.mFundTv = Utils.castView(view, R.id.wallet_fund_tv, "field 'mFundTv'", TextView.class);
    view7f090af8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_withdraw_tv, "field 'mWithdrawTv' and method 'onViewClicked'");
    target.mWithdrawTv = Utils.castView(view, R.id.wallet_withdraw_tv, "field 'mWithdrawTv'", TextView.class);
    view7f090b01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.view5, "field 'mDividerView'");
    target.mButtonContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'mButtonContainer'");
    view = Utils.findRequiredView(source, R.id.wallet_top_back_bt, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.wallet_top_back_bt, "field 'mBackBtn'", ImageButton.class);
    view7f090afc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The statement view gets a listener but no fragment field; it is stored only so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.wallet_statement_tv, "method 'onViewClicked'");
    view7f090afa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletTotalBalanceTv = null;
    target.mWalletEyeBt = null;
    target.mWalletAvailableBalanceTv = null;
    target.mWalletUnavailableBalanceTv = null;
    target.mWalletAccNumTv = null;
    target.mWalletTopRightTv = null;
    target.mWalletAppBarLayout = null;
    target.mWalletCommissionSRV = null;
    target.mFundTv = null;
    target.mWithdrawTv = null;
    target.mDividerView = null;
    target.mButtonContainer = null;
    target.mBackBtn = null;

    // Removing the listeners breaks the link from each view back to the fragment through
    // onViewClicked.
    view7f090af3.setOnClickListener(null);
    view7f090af3 = null;
    view7f090afd.setOnClickListener(null);
    view7f090afd = null;
    view7f090af8.setOnClickListener(null);
    view7f090af8 = null;
    view7f090b01.setOnClickListener(null);
    view7f090b01 = null;
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090afa.setOnClickListener(null);
    view7f090afa = null;
  }
}
