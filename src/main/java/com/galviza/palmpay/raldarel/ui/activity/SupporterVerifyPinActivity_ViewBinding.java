/*
 * ButterKnife binding for SupporterVerifyPinActivity: it assigns the pinView view to mPinView on
 * construction and nulls it again in unbind, which is allowed only once.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.PinEntryView;

import app.res3.ViewIds;

public class SupporterVerifyPinActivity_ViewBinding implements Unbinder {
  public SupporterVerifyPinActivity target;

  public SupporterVerifyPinActivity_ViewBinding(SupporterVerifyPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupporterVerifyPinActivity_ViewBinding(SupporterVerifyPinActivity target, View source) {
    this.target = target;

    // Throws if pinView is absent from source or is not a PinEntryView.
    target.mPinView = Utils.findRequiredViewAsType(source, ViewIds.pinView, "field 'mPinView'", PinEntryView.class);
  }

  @Override
  public void unbind() {
    SupporterVerifyPinActivity target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinView = null;
  }
}
