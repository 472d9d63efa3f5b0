/*
 * ButterKnife view binding for EasybuyLoanStatementActivity. The constructor looks up six views by
 * id under a root view and stores them in the activity's fields. unbind clears them all and drops
 * the activity reference, after which another unbind throws.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;

public class EasybuyLoanStatementActivity_ViewBinding implements Unbinder {
  public EasybuyLoanStatementActivity target;

  public EasybuyLoanStatementActivity_ViewBinding(EasybuyLoanStatementActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EasybuyLoanStatementActivity_ViewBinding(EasybuyLoanStatementActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has a different type, and the quoted field name
    // identifies which field failed.
    target.mMobileNumberView = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobileNumberView'", ModelPreviewItem.class);
    target.mFirstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstNameView'", ModelPreviewItem.class);
    target.mLastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastNameView'", ModelPreviewItem.class);
    target.mTotalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmountView'", ModelPreviewItem.class);
    target.mCurDueAmountView = Utils.findRequiredViewAsType(source, R.id.current_due_amount, "field 'mCurDueAmountView'", ModelPreviewItem.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EasybuyLoanStatementActivity target = this.target;
    // Binding can be cleared only once; the activity's onDestroy calls unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbind.
    target.mMobileNumberView = null;
    target.mFirstNameView = null;
    target.mLastNameView = null;
    target.mTotalAmountView = null;
    target.mCurDueAmountView = null;
    target.mConfirmBtn = null;
  }
}
