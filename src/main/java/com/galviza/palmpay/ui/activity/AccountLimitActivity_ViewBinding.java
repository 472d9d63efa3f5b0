/*
 * Binds AccountLimitActivity by looking up six required TextViews under the source view and
 * storing the first in mPalmPayLimit1. Because every lookup is required, the layout must contain
 * all six ids as TextViews, or binding fails. unbind only drops the binding's own reference to the
 * activity.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AccountLimitActivity_ViewBinding implements Unbinder {
  public AccountLimitActivity target;

  public AccountLimitActivity_ViewBinding(AccountLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLimitActivity_ViewBinding(AccountLimitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
    // description string names the field in that error.
    target.mPalmPayLimit1 = Utils.findRequiredViewAsType(source, R.id.palmpay_limit1, "field 'mPalmPayLimit1'", TextView.class);
    // the remaining views are looked up but not kept
    Utils.findRequiredViewAsType(source, R.id.palmpay_limit2, "field 'mPalmPayLimit2'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.palmpay_limit3, "field 'mPalmPayLimit3'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.palmpromoter_limit1, "field 'mPalmPromoterLimit1'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.palmpromoter_limit2, "field 'mPalmPromoterLimit2'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.palmpromoter_limit3, "field 'mPalmPromoterLimit3'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLimitActivity target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
