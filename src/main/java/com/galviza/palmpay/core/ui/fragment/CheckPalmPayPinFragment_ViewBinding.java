/*
 * Binds CheckPalmPayPinFragment's four view fields from the inflated layout and clears them again
 * on unbind. Each lookup throws if its view is missing or has the wrong type, so the layout must
 * contain all four IDs.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout;
import com.galviza.palmpay.custom_view.PinEntryView;

import app.res2.ViewIds;

public class CheckPalmPayPinFragment_ViewBinding implements Unbinder {
  public CheckPalmPayPinFragment target;

  public CheckPalmPayPinFragment_ViewBinding(CheckPalmPayPinFragment target, View source) {
    this.target = target;

    target.mTextViewMessage = Utils.findRequiredViewAsType(source, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    target.mPinView = Utils.findRequiredViewAsType(source, ViewIds.pinView, "field 'mPinView'", PinEntryView.class);
    target.mNumberKeyboardContent = Utils.findRequiredViewAsType(source, ViewIds.number_keyboard_content, "field 'mNumberKeyboardContent'", KeyboardGridLayout.class);
    target.mTouchIdView = Utils.findRequiredView(source, ViewIds.touchIdView, "field 'mTouchIdView'");
  }

  @Override
  public void unbind() {
    CheckPalmPayPinFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMessage = null;
    target.mPinView = null;
    target.mNumberKeyboardContent = null;
    target.mTouchIdView = null;
  }
}
