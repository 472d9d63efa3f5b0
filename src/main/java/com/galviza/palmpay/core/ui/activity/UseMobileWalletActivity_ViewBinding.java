/*
 * Connects UseMobileWalletActivity's display views and next button to their layout IDs and sends
 * clicks on the next button and the wallet select view to onViewClick; unbind reverses all of it
 * exactly once.
 */
package com.galviza.palmpay.core.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.R;

public class UseMobileWalletActivity_ViewBinding implements Unbinder {
  public UseMobileWalletActivity target;

  public View viewNextBt;

  public View viewMobileWalletSelect;

  public UseMobileWalletActivity_ViewBinding(UseMobileWalletActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UseMobileWalletActivity_ViewBinding(final UseMobileWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.mMobileWalletIcon = Utils.findRequiredViewAsType(source, R.id.mobile_wallet_icon, "field 'mMobileWalletIcon'", ImageView.class);
    target.mMobileWalletName = Utils.findRequiredViewAsType(source, R.id.mobile_wallet_name, "field 'mMobileWalletName'", TextView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobileNumber'", EditText.class);
    target.mMobileNumberDesc = Utils.findRequiredViewAsType(source, R.id.mobile_num_desc, "field 'mMobileNumberDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBtn' and method 'onViewClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_bt, "field 'mNextBtn'", Button.class);
    viewNextBt = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_wallet_select_view, "method 'onViewClick'");
    viewMobileWalletSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UseMobileWalletActivity target = this.target;
    // A second unbind throws, so it must be called only once; the activity calls it from
    // onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileWalletIcon = null;
    target.mMobileWalletName = null;
    target.mMobileNumber = null;
    target.mMobileNumberDesc = null;
    target.mNextBtn = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous click
    // classes.
    viewNextBt.setOnClickListener(null);
    viewNextBt = null;
    viewMobileWalletSelect.setOnClickListener(null);
    viewMobileWalletSelect = null;
  }
}
