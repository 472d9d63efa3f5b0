/*
 * Binds InsuranceHomeActivity's views. It looks up textViewInsurance into mBusinessInsurance and
 * attaches debouncing click listeners that open the biller picker for category "7" and the record
 * list for orderType "05". Both views are kept so that unbind can drop their listeners and the
 * activity reference.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.StringBuilderUtils;
import app.wallet.modules.teller.R;

public class InsuranceHomeActivity_ViewBinding implements Unbinder {
  public InsuranceHomeActivity target;

  public View viewef8;

  public View viewef6;

  public InsuranceHomeActivity_ViewBinding(InsuranceHomeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceHomeActivity_ViewBinding(final InsuranceHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.textViewInsurance, "field 'mBusinessInsurance' and method 'textViewInsurance'");
    target.mBusinessInsurance = Utils.castView(view, R.id.textViewInsurance, "field 'mBusinessInsurance'", TextView.class);
    viewef8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "7");
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewHistory, "method 'onTextViewHistoryClicked'");
    viewef6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "05");
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceHomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessInsurance = null;

    viewef8.setOnClickListener(null);
    viewef8 = null;
    viewef6.setOnClickListener(null);
    viewef6 = null;
  }
}
