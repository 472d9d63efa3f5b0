/*
 * Binds three views of LuckyMoneyQRCodeActivity by id into its fields and clears them again on
 * unbind, in the ButterKnife Unbinder style. Construction must come after the activity's content
 * view is set, because each lookup is required and fails when an id is missing.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class LuckyMoneyQRCodeActivity_ViewBinding implements Unbinder {
  public LuckyMoneyQRCodeActivity target;

  /**
   * Searches the window's decor view, which holds the whole content hierarchy.
   */
  public LuckyMoneyQRCodeActivity_ViewBinding(LuckyMoneyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuckyMoneyQRCodeActivity_ViewBinding(LuckyMoneyQRCodeActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'mBackBtn'", ImageButton.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mQrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckyMoneyQRCodeActivity target = this.target;
    // A second unbind call throws, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mQrcodeView = null;
  }
}
