/*
 * Connects UtilitiesActivity's electricity, water and container views to its fields and attaches
 * debounced click handlers. Each entry logs its own analytics event and navigates with its
 * category id, to the payment-order route in Ghana and to the biller picker elsewhere. The history
 * text opens the record list with orderType "01". unbind runs once, nulling the fields and
 * detaching the listeners.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.res5.ViewIds;
import app.util.StringBuilderUtils;

public class UtilitiesActivity_ViewBinding implements Unbinder {
  public UtilitiesActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  public View electricityClickView;

  public View waterClickView;

  public View historyClickView;

  public UtilitiesActivity_ViewBinding(UtilitiesActivity target) {
    // With no root given, lookups start at the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UtilitiesActivity_ViewBinding(final UtilitiesActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, ViewIds.electricity_view, "field 'mElectricityView' and method 'onImageViewElectricityClicked'");
    target.mElectricityView = Utils.castView(view, ViewIds.electricity_view, "field 'mElectricityView'", ViewGroup.class);
    electricityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Utilities_Click_Electricity");
        if (MainApplication.isGhana()) {
          // Electricity uses categoryId "1", the type loadBusinessStatus sends to the non-"0"
          // branch.
          StringBuilderUtils.navigate("/quick_teller/create_payment_order", "categoryId", "1");
        } else {
          StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "1");
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.water_view, "field 'mWaterView' and method 'onImageViewWaterClicked'");
    target.mWaterView = Utils.castView(view, ViewIds.water_view, "field 'mWaterView'", ViewGroup.class);
    waterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Utilities_Click_Water");
        if (MainApplication.isGhana()) {
          // Water uses "0", the value loadBusinessStatus maps to mWaterView.
          StringBuilderUtils.navigate("/quick_teller/create_payment_order", "categoryId", "0");
        } else {
          StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "0");
        }
      }
    });
    target.mViewContainer = Utils.findRequiredViewAsType(source, ViewIds.viewContainer, "field 'mViewContainer'", RelativeLayout.class);
    // This view gets a listener but no activity field.
    view = Utils.findRequiredView(source, ViewIds.textViewHistory, "method 'onTextViewHistoryClicked'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "01");
      }
    });
  }

  @Override
  public void unbind() {
    UtilitiesActivity target = this.target;
    if (target == null) {
      // A second call fails here before any released view is touched.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mElectricityView = null;
    target.mWaterView = null;
    target.mViewContainer = null;

    electricityClickView.setOnClickListener(null);
    electricityClickView = null;
    waterClickView.setOnClickListener(null);
    waterClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
