/*
 * Binder for CommonResultFragment. It finds the five result views under the given root and wires
 * Again and OK to call the fragment's nextActionListener.onNext with showSuccess. It keeps both
 * clicked views so that unbind can detach their listeners and null every bound field. Calling
 * unbind twice throws.
 */
package com.galviza.palmpay.account.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class CommonResultFragment_ViewBinding implements Unbinder {
  public CommonResultFragment target;

  public View againView;

  public View okView;

  public CommonResultFragment_ViewBinding(final CommonResultFragment target, View source) {
    this.target = target;

    View view;
    target.mImageViewResult = Utils.findRequiredViewAsType(source, ResourceIds.imageViewResult, "field 'mImageViewResult'", ImageView.class);
    target.mTextViewResult = Utils.findRequiredViewAsType(source, ResourceIds.textViewResult, "field 'mTextViewResult'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    // The view is found as a plain View first, so the same reference can take a listener and be
    // kept as againView.
    view = Utils.findRequiredView(source, ResourceIds.textViewAgain, "field 'mTextViewAgain' and method 'onMTextViewAgainClicked'");
    target.mTextViewAgain = Utils.castView(view, ResourceIds.textViewAgain, "field 'mTextViewAgain'", TextView.class);
    againView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has already
    // handled. Only one of the two buttons is visible at a time, and both report the same value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This works only while the fragment is attached, because nextActionListener is set only
        // between onAttach and onDetach.
        target.nextActionListener.onNext(target.showSuccess);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textViewOk, "field 'mTextViewOk' and method 'onMTextViewOkClicked'");
    target.mTextViewOk = Utils.castView(view, ResourceIds.textViewOk, "field 'mTextViewOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextActionListener.onNext(target.showSuccess);
      }
    });
  }

  @Override
  public void unbind() {
    CommonResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewResult = null;
    target.mTextViewResult = null;
    target.mTextViewMessage = null;
    target.mTextViewAgain = null;
    target.mTextViewOk = null;

    // Clearing the listeners lets go of the anonymous listeners, which hold a reference to the
    // fragment.
    againView.setOnClickListener(null);
    againView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
