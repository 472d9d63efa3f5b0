/*
 * Fills AboutActivity's three view fields by id from a source view, which defaults to the window's
 * decor view, and clears them again in unbind. Each lookup is required, so a missing id fails at
 * bind time.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mViewGap = Utils.findRequiredView(source, R.id.viewGap, "field 'mViewGap'");
    target.mViewHeader = Utils.findRequiredView(source, R.id.viewHeader, "field 'mViewHeader'");
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind can run only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mViewGap = null;
    target.mViewHeader = null;
  }
}
