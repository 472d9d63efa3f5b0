/*
 * Finds each of LuckyMoneyCreateActivity's eight bound views by id, writes it into the matching
 * field, and nulls them all again on unbind. Views that the activity uses through a specific type
 * are checked against that type, while the dash view and the three photo containers are taken as
 * plain View. A missing view fails at bind time, with a message naming the field.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.TitleEditView;

public class LuckyMoneyCreateActivity_ViewBinding implements Unbinder {
  public LuckyMoneyCreateActivity target;

  @UiThread
  public LuckyMoneyCreateActivity_ViewBinding(LuckyMoneyCreateActivity target) {
    // Without an explicit root, views are searched from the activity's decor view, so they must
    // already be part of its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyMoneyCreateActivity_ViewBinding(LuckyMoneyCreateActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'mBackBtn'", ImageButton.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDashView = Utils.findRequiredView(source, R.id.dash_view, "field 'mDashView'");
    target.mCustomerPhoto = Utils.findRequiredView(source, R.id.customer_photo, "field 'mCustomerPhoto'");
    target.mRecipitPhoto = Utils.findRequiredView(source, R.id.recipit_photo, "field 'mRecipitPhoto'");
    target.mPackingCasePhoto = Utils.findRequiredView(source, R.id.packing_case_photo, "field 'mPackingCasePhoto'");
    target.mMobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobileNumberEt'", TitleEditView.class);
    target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'mCreateBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyMoneyCreateActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mDashView = null;
    target.mCustomerPhoto = null;
    target.mRecipitPhoto = null;
    target.mPackingCasePhoto = null;
    target.mMobileNumberEt = null;
    target.mCreateBtn = null;
  }
}
