/*
 * ButterKnife view binding for EasyBuyRepaymentActivity. The constructor looks up three views by
 * id under a root view and writes them into the activity's fields. unbind clears those fields and
 * drops the activity reference.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;

public class EasyBuyRepaymentActivity_ViewBinding implements Unbinder {
  public EasyBuyRepaymentActivity target;

  public EasyBuyRepaymentActivity_ViewBinding(EasyBuyRepaymentActivity target) {
    // The window's decor view is used as the root, so every id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EasyBuyRepaymentActivity_ViewBinding(EasyBuyRepaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type, and the quoted field
    // name appears in that failure.
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.mobileEditView, "field 'mMobileEditView'", MobileEditView.class);
    target.mTitleEditViewSms = Utils.findRequiredViewAsType(source, R.id.titleEditViewSms, "field 'mTitleEditViewSms'", TitleEditView.class);
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'mApplyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EasyBuyRepaymentActivity target = this.target;
    // The binding can be released only once; a second unbind throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditView = null;
    target.mTitleEditViewSms = null;
    target.mApplyBtn = null;
  }
}
