/*
 * Connects AuthPinFragment to its layout. The constructor looks up each required view in the
 * source view, writes the PinEntryView and both TextViews into the fragment's fields, and attaches
 * debounced click handlers. Those handlers cover the message text, the close icon, the delete key
 * and the ten digit keys. Each clickable view is also kept in a field of this object so that
 * unbind can detach its listener. unbind clears the fragment fields as well and may be called only
 * once per binding.
 */
package com.galviza.palmpay.account.ui.fragment.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.custom_view.PinEntryView;

import app.resources3.ResourceIds;

public class AuthPinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  public AuthPinFragment target;

  /**
   * This and the other View fields below are kept only so unbind can remove their listeners.
   */
  public View textViewMessageView;

  public View imageViewCloseView;

  public View textViewDelView;

  public View textView1View;

  public View textView2View;

  public View textView3View;

  public View textView4View;

  public View textView5View;

  public View textView6View;

  public View textView7View;

  public View textView8View;

  public View textView9View;

  public View textView0View;

  public AuthPinFragment_ViewBinding(final AuthPinFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception carrying the description string if the id is
    // missing from the layout, so every listed id must exist.
    target.mPinView = Utils.findRequiredViewAsType(source, ResourceIds.pinView, "field 'mPinView'", PinEntryView.class);
    View view;
    view = Utils.findRequiredView(source, ResourceIds.textViewMessage, "field 'mTextViewMessage' and method 'onMTextViewFingerClicked'");
    target.mTextViewMessage = Utils.castView(view, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    textViewMessageView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap produces one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The message text acts as a touch ID link only in mode 0, matching updateMessage, which
        // shows the touch ID prompt only in that mode.
        if (target.mode == 0) {
          AuthenticationActivity activity = (AuthenticationActivity) target.getActivity();
          if (activity != null) {
            activity.showTouchIdFragment(target.mode);
          }
        }
      }
    });
    target.mTextViewFailMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewFailMessage, "field 'mTextViewFailMessage'", TextView.class);
    // The title view is looked up only to require that it exists; no field receives it.
    Utils.findRequiredViewAsType(source, ResourceIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.imageViewClose, "method 'onMTextViewCancelClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Closing delegates to the activity's back handling rather than finishing it directly.
        target.getActivity().onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textViewDel, "method 'onMTextViewDelClicked'");
    textViewDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delete drops the last character, so "127" becomes "12". An empty PIN is left as it is.
        String input = target.mPinView.getText().toString();
        if (!TextUtils.isEmpty(input)) {
          target.mPinView.setText(input.substring(0, input.length() - 1));
        }
      }
    });
    // All ten digit keys route to onViewClicked, which appends the key view's tag and stops at
    // four characters.
    view = Utils.findRequiredView(source, ResourceIds.textView1, "method 'onViewClicked'");
    textView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView2, "method 'onViewClicked'");
    textView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView3, "method 'onViewClicked'");
    textView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView4, "method 'onViewClicked'");
    textView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView5, "method 'onViewClicked'");
    textView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView6, "method 'onViewClicked'");
    textView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView7, "method 'onViewClicked'");
    textView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView8, "method 'onViewClicked'");
    textView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView9, "method 'onViewClicked'");
    textView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textView0, "method 'onViewClicked'");
    textView0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthPinFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment's null checks in updateMessage and showFailMessage
    // stop later UI updates.
    target.mPinView = null;
    target.mTextViewMessage = null;
    target.mTextViewFailMessage = null;

    // Clearing the listeners drops the views' references to the anonymous handlers, which capture
    // target.
    textViewMessageView.setOnClickListener(null);
    textViewMessageView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    textViewDelView.setOnClickListener(null);
    textViewDelView = null;
    textView1View.setOnClickListener(null);
    textView1View = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
    textView3View.setOnClickListener(null);
    textView3View = null;
    textView4View.setOnClickListener(null);
    textView4View = null;
    textView5View.setOnClickListener(null);
    textView5View = null;
    textView6View.setOnClickListener(null);
    textView6View = null;
    textView7View.setOnClickListener(null);
    textView7View = null;
    textView8View.setOnClickListener(null);
    textView8View = null;
    textView9View.setOnClickListener(null);
    textView9View = null;
    textView0View.setOnClickListener(null);
    textView0View = null;
  }
}
