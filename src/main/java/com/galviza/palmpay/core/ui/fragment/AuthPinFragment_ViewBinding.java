/*
 * Binds AuthPinFragment's five views and attaches two click handlers, which unbind later detaches.
 * A tap on the message view leaves PIN entry for fingerprint, but only when the fragment's mode is
 * 0 and a host is attached. A tap on the close image dismisses the dialog and tells the host
 * activity to close.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout;
import com.galviza.palmpay.custom_view.PinEntryView;

import app.res2.ViewIds;

public class AuthPinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also records whether unbind has already run.
   */
  public AuthPinFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  public View messageView;

  public View closeView;

  public AuthPinFragment_ViewBinding(final AuthPinFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a PinEntryView; the description string is used only
    // in that error message.
    target.mPinView = Utils.findRequiredViewAsType(source, ViewIds.pinView, "field 'mPinView'", PinEntryView.class);
    view = Utils.findRequiredView(source, ViewIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewFingerClicked'");
    target.mTextViewMessage = Utils.castView(view, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both conditions must hold. In any other mode, or without a host, the tap does nothing
        // and PIN entry stays on screen.
        if (target.mode == 0 && target.getCallback() != null) {
          // The PIN dialog is dismissed before the host is asked to open fingerprint auth.
          target.dismissDialog();
          target.getCallback().gotoFinger();
        }
      }
    });
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, ViewIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, ViewIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, ViewIds.number_keyboard_content, "field 'mKeyboardLayout'", KeyboardGridLayout.class);
    view = Utils.findRequiredView(source, ViewIds.imageViewClose, "method 'onMTextViewCancelClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls dismissDialog directly, since the PIN fragment's close does nothing more than
        // that. The host must implement PaymentAuthCallback.
        target.dismissDialog();
        target.getCallback().close();
      }
    });
  }

  @Override
  public void unbind() {
    AuthPinFragment target = this.target;
    // A second call throws instead of being ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the fragment's null checks, such as the one in updateMessage, detect
    // that its views are gone.
    target.mPinView = null;
    target.mTextViewMessage = null;
    target.mTextViewFailMessage = null;
    target.mTextViewTitle = null;
    target.mKeyboardLayout = null;

    messageView.setOnClickListener(null);
    messageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
