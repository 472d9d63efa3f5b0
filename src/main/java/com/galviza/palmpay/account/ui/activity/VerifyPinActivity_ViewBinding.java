/*
 * ButterKnife binder for VerifyPinActivity. The constructor looks up the required views under the
 * window's decor view, or under a given root, and assigns mPinView; unbind clears it again. If a
 * required view is missing, the lookup throws instead of leaving the field null.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.PinEntryView;

import app.resources3.ResourceIds;

public class VerifyPinActivity_ViewBinding implements Unbinder {
  public VerifyPinActivity target;

  public VerifyPinActivity_ViewBinding(VerifyPinActivity target) {
    // The whole window serves as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPinActivity_ViewBinding(VerifyPinActivity target, View source) {
    this.target = target;

    target.mPinView = Utils.findRequiredViewAsType(source, ResourceIds.pinView, "field 'mPinView'", PinEntryView.class);
    // the title view is only looked up, its field no longer exists
    TextView titleView = Utils.findRequiredViewAsType(source, ResourceIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyPinActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinView = null;
  }
}
