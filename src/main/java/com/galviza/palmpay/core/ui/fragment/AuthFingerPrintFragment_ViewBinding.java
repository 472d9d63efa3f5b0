package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import app.res2.ViewIds;

public class AuthFingerPrintFragment_ViewBinding implements Unbinder {
  public AuthFingerPrintFragment target;

  public View messageView;

  public View closeView;

  public AuthFingerPrintFragment_ViewBinding(final AuthFingerPrintFragment target, View source) {
    this.target = target;

    View view;
    view = c_2.a(source, ViewIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewPinClicked'");
    target.mTextViewMessage = c_2.a(view, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.close();
        target.switchToPinIfNeeded();
      }
    });
    target.mTextViewFailMessage = c_2.b(source, ViewIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    target.mTextViewTitle = c_2.b(source, ViewIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = c_2.a(source, ViewIds.imageViewClose, "method 'onImageViewCloseClicked'");
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.close();
        target.getCallback().close();
      }
    });
  }

  @Override
  public void unbind() {
    AuthFingerPrintFragment target = this.target;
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
