/*
 * Binds AuthFingerPrintFragment's three TextViews from the inflated layout and attaches two click
 * handlers, which unbind later detaches. A tap on the message view closes the dialog and switches
 * to PIN when the mode allows. A tap on the close image closes the dialog and tells the host
 * activity to close as well.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class AuthFingerPrintFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also marks whether unbind has already run.
   */
  public AuthFingerPrintFragment target;

  /**
   * Kept only so unbind can remove the click listener it attaches.
   */
  public View messageView;

  public View closeView;

  public AuthFingerPrintFragment_ViewBinding(final AuthFingerPrintFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, ViewIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewPinClicked'");
    target.mTextViewMessage = Utils.castView(view, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    messageView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
        // Runs after close, so the fingerprint sensor is stopped before the PIN screen is
        // requested.
        target.switchToPinIfNeeded();
      }
    });
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, ViewIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, ViewIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.imageViewClose, "method 'onImageViewCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
        // This calls the host through getCallback, so the host activity must implement
        // PaymentAuthCallback.
        target.getCallback().close();
      }
    });
  }

  @Override
  public void unbind() {
    AuthFingerPrintFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewMessage = null;
    target.mTextViewFailMessage = null;
    target.mTextViewTitle = null;

    messageView.setOnClickListener(null);
    messageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
