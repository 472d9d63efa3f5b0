/*
 * Wires CustomerCashInPendingActivity's fields to views in its layout and routes taps on the menu
 * and back button to onViewClick. Each lookup is required, so a layout missing one of these ids
 * fails while binding rather than later with a null field. unbind undoes the wiring exactly once.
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

public class CustomerCashInPendingActivity_ViewBinding implements Unbinder {
  public CustomerCashInPendingActivity target;

  public View menuView;

  public View backBtView;

  public CustomerCashInPendingActivity_ViewBinding(CustomerCashInPendingActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCashInPendingActivity_ViewBinding(final CustomerCashInPendingActivity target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // The menu view is looked up once and serves both as the mMenuTv field and as a click source;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, ViewIds.menu_tv, "field 'mMenuTv' and method 'onViewClick'");
    target.mMenuTv = Utils.castView(view, ViewIds.menu_tv, "field 'mMenuTv'", TextView.class);
    menuView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the cancel
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // findRequiredViewAsType both finds the view and checks its type, naming the field in the
    // error if either fails.
    target.mModelTradingInfo = Utils.findRequiredViewAsType(source, ViewIds.transfer_info_content, "field 'mModelTradingInfo'", ModelP2pOrderTradingInfo.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_amount_content, "field 'mAmountTv'", ModelPreviewItem.class);
    target.mFeeView = Utils.findRequiredViewAsType(source, ViewIds.transfer_fee_content, "field 'mFeeView'", ModelPreviewItem.class);
    target.mVATView = Utils.findRequiredViewAsType(source, ViewIds.transfer_vat_content, "field 'mVATView'", ModelPreviewItem.class);
    ViewGroup payAmountView = Utils.findRequiredViewAsType(source, ViewIds.transfer_cash_payment_content, "field 'mPayAmountView'", ViewGroup.class);
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_cash_payment, "field 'mPayAmountTv'", TextView.class);
    ViewGroup receiveAmountView = Utils.findRequiredViewAsType(source, ViewIds.transfer_receive_amount_content, "field 'mReceiveAmountView'", ViewGroup.class);
    target.mReceiveAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_receive_amount, "field 'mReceiveAmountTv'", TextView.class);
    // The back button has no field; only its view is kept, in backBtView, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
    backBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCashInPendingActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mTitleTv = null;
    target.mMenuTv = null;
    target.mModelTradingInfo = null;
    target.mAmountTv = null;
    target.mFeeView = null;
    target.mVATView = null;
    target.mPayAmountTv = null;
    target.mReceiveAmountTv = null;

    // Removing the listeners breaks the link from the views back to the activity.
    menuView.setOnClickListener(null);
    menuView = null;
    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
