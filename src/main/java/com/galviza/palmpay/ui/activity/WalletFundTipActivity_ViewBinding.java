/*
 * Binds WalletFundTipActivity's three fields and sends clicks on the continue, back and copy views
 * to onViewClicked. unbind then clears those fields and listeners, and it can succeed only once.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class WalletFundTipActivity_ViewBinding implements Unbinder {
  public WalletFundTipActivity target;

  public View view7f090af5;

  public View view7f090af7;

  public View view7f090af2;

  /**
   * With no root view given, it searches the activity's window decor view.
   */
  public WalletFundTipActivity_ViewBinding(WalletFundTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletFundTipActivity_ViewBinding(final WalletFundTipActivity target, View source) {
    this.target = target;

    target.mWalletFundAccountTv = Utils.findRequiredViewAsType(source, R.id.wallet_fund_account_tv, "field 'mWalletFundAccountTv'", TextView.class);
    target.mWalletFundInsertTv = Utils.findRequiredViewAsType(source, R.id.wallet_fund_insert_tv, "field 'mWalletFundInsertTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wallet_fund_continue_bt, "field 'mWalletFundContinueBt' and method 'onViewClicked'");
    target.mWalletFundContinueBt = Utils.castView(view, R.id.wallet_fund_continue_bt, "field 'mWalletFundContinueBt'", Button.class);
    view7f090af5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and copy views have no activity field; they are held here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.wallet_fund_tip_back_bt, "method 'onViewClicked'");
    view7f090af7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_copy_account_img, "method 'onViewClicked'");
    view7f090af2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if already unbound; otherwise it nulls the target's fields and detaches all three
   * listeners.
   */
  @Override
  public void unbind() {
    WalletFundTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletFundAccountTv = null;
    target.mWalletFundInsertTv = null;
    target.mWalletFundContinueBt = null;

    view7f090af5.setOnClickListener(null);
    view7f090af5 = null;
    view7f090af7.setOnClickListener(null);
    view7f090af7 = null;
    view7f090af2.setOnClickListener(null);
    view7f090af2 = null;
  }
}
