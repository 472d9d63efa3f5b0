/*
 * Binds SetTouchIdActivity's four text views from a view tree and wires the skip view to cancel
 * the screen; unbind reverses this. The one-argument constructor binds against the activity's
 * decor view, and a binding can be unbound only once.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class SetTouchIdActivity_ViewBinding implements Unbinder {
  public SetTouchIdActivity target;

  public View viewf6a;

  public SetTouchIdActivity_ViewBinding(SetTouchIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing or
   * the view has the wrong type. The layout must therefore contain all four ids.
   */
  public SetTouchIdActivity_ViewBinding(final SetTouchIdActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, ResourceIds.textViewError, "field 'mTextViewError'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.textViewSkip, "field 'mTextViewSkip' and method 'onViewClicked'");
    target.mTextViewSkip = Utils.castView(view, ResourceIds.textViewSkip, "field 'mTextViewSkip'", TextView.class);
    // The skip view is kept so that unbind can remove its click listener.
    viewf6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setResult(Activity.RESULT_CANCELED);
                target.finish();
      }
    });
    target.mTextViewUsePattern = Utils.findRequiredViewAsType(source, ResourceIds.acsti_use_pattern_tv, "field 'mTextViewUsePattern'", TextView.class);
  }

  @Override
  public void unbind() {
    SetTouchIdActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMessage = null;
    target.mTextViewError = null;
    target.mTextViewSkip = null;
    target.mTextViewUsePattern = null;

    viewf6a.setOnClickListener(null);
    viewf6a = null;
  }
}
