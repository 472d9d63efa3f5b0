/*
 * Binds the cash-out pending screen's views from a root view: seven fields are assigned on the
 * activity, and the menu, back and confirm views each get a debounced listener that calls
 * onViewClick. Two amount containers are looked up only so that a missing or wrongly typed view
 * fails at bind time; they are not stored. unbind clears the fields and listeners and throws if it
 * is called twice.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.raldarel.ui.view_model.ModelP2pOrderTradingInfo;

import app.res3.ViewIds;

public class CustomerCashOutPendingActivity_ViewBinding implements Unbinder {
  public CustomerCashOutPendingActivity target;

  /**
   * Kept so unbind can remove its listener; backView and confirmView are kept for the same reason.
   */
  public View menuView;

  public View backView;

  public View confirmView;

  public CustomerCashOutPendingActivity_ViewBinding(CustomerCashOutPendingActivity target) {
    // Uses the decor view as the root, so lookups span the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCashOutPendingActivity_ViewBinding(final CustomerCashOutPendingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
    // If the id is missing, the failure message names both the field and the method.
    view = Utils.findRequiredView(source, ViewIds.menu_tv, "field 'mMenuTv' and method 'onViewClick'");
    // Type check only; the activity keeps no field for this view
    Utils.castView(view, ViewIds.menu_tv, "field 'mMenuTv'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }

    });
    target.mModelTradingInfo = Utils.findRequiredViewAsType(source, ViewIds.transfer_info_content, "field 'mModelTradingInfo'", ModelP2pOrderTradingInfo.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_amount_content, "field 'mAmountTv'", ModelPreviewItem.class);
    target.mFeeView = Utils.findRequiredViewAsType(source, ViewIds.transfer_fee_content, "field 'mFeeView'", ModelPreviewItem.class);
    target.mVATView = Utils.findRequiredViewAsType(source, ViewIds.transfer_vat_content, "field 'mVATView'", ModelPreviewItem.class);
    // The result is discarded; the lookup only enforces that the container exists and is a
    // ViewGroup.
    Utils.findRequiredViewAsType(source, ViewIds.transfer_cash_payment_content, "field 'mPayAmountView'", ViewGroup.class);
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_cash_payment, "field 'mPayAmountTv'", TextView.class);
    Utils.findRequiredViewAsType(source, ViewIds.transfer_receive_amount_content, "field 'mReceiveAmountView'", ViewGroup.class);
    target.mReceiveAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_receive_amount, "field 'mReceiveAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
    backView = view;
    // All three listeners route to the single onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }

    });
    view = Utils.findRequiredView(source, ViewIds.transfer_confirm_bt, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }

    });
  }

  @Override
  public void unbind() {
    CustomerCashOutPendingActivity target = this.target;
    // target is nulled on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mModelTradingInfo = null;
    target.mAmountTv = null;
    target.mFeeView = null;
    target.mVATView = null;
    target.mPayAmountTv = null;
    target.mReceiveAmountTv = null;

    // Removing each listener drops the activity reference that the anonymous listener captured.
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
