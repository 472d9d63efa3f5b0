/*
 * Connects AuthTouchIdFragment to its layout. The constructor fills both TextView fields, requires
 * a title view, and attaches debounced handlers: tapping the message calls switchToPin, and the
 * close icon triggers the activity's back handling. The clickable views are kept so unbind can
 * detach their listeners. unbind also clears the fragment's fields, and it throws if called a
 * second time.
 */
package com.galviza.palmpay.account.ui.fragment.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class AuthTouchIdFragment_ViewBinding implements Unbinder {
  public AuthTouchIdFragment target;

  public View textViewMessageView;

  public View imageViewCloseView;

  public AuthTouchIdFragment_ViewBinding(final AuthTouchIdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, ResourceIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewPinClicked'");
    target.mTextViewMessage = Utils.castView(view, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    textViewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Takes effect only in mode 0, where updateMessage shows a "use PIN" prompt.
        target.switchToPin();
      }
    });
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    // Looked up only to require that the title view exists.
    Utils.findRequiredViewAsType(source, ResourceIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.imageViewClose, "method 'onImageViewCloseClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    AuthTouchIdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMessage = null;
    target.mTextViewFailMessage = null;

    // Removing the listeners drops the views' references to handlers that capture target.
    textViewMessageView.setOnClickListener(null);
    textViewMessageView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
