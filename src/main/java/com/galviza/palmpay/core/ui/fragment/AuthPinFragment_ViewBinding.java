package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout;
import com.galviza.palmpay.custom_view.PinEntryView;

import app.res2.ViewIds;

public class AuthPinFragment_ViewBinding implements Unbinder {
  public AuthPinFragment target;

  public View messageView;

  public View closeView;

  public AuthPinFragment_ViewBinding(final AuthPinFragment target, View source) {
    this.target = target;

    View view;
    target.mPinView = c_2.b(source, ViewIds.pinView, "field 'mPinView'", PinEntryView.class);
    view = c_2.a(source, ViewIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewFingerClicked'");
    target.mTextViewMessage = c_2.a(view, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        if (target.mode == 0 && target.getCallback() != null) {
          target.dismissDialog();
          target.getCallback().gotoFinger();
        }
      }
    });
    target.mTextViewFailMessage = c_2.b(source, ViewIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    target.mTextViewTitle = c_2.b(source, ViewIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mKeyboardLayout = c_2.b(source, ViewIds.number_keyboard_content, "field 'mKeyboardLayout'", KeyboardGridLayout.class);
    view = c_2.a(source, ViewIds.imageViewClose, "method 'onMTextViewCancelClicked'");
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.dismissDialog();
        target.getCallback().close();
      }
    });
  }

  @Override
  public void unbind() {
    AuthPinFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
