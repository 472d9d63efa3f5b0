/*
 * Fills the result activity's annotated view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as that root. Each
 * lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is missing or
 * the view has a different type.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.palmpartner.R;

public class QrcodeCollectResultActivity_ViewBinding implements Unbinder {
  public QrcodeCollectResultActivity target;

  public QrcodeCollectResultActivity_ViewBinding(QrcodeCollectResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeCollectResultActivity_ViewBinding(QrcodeCollectResultActivity target, View source) {
    this.target = target;

    target.mResultImg = Utils.findRequiredViewAsType(source, R.id.tf_money_result_img, "field 'mResultImg'", LottieAnimationView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tf_money_result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDescTv = Utils.findRequiredViewAsType(source, R.id.tf_money_result_desc_tv, "field 'mResultDescTv'", TextView.class);
    target.mResultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'mResultContent'", LinearLayout.class);
    target.mReferenceNumber = Utils.findRequiredViewAsType(source, R.id.transfer_recipient, "field 'mReferenceNumber'", TextView.class);
    target.mResultAmount = Utils.findRequiredViewAsType(source, R.id.transfer_amount, "field 'mResultAmount'", TextView.class);
    target.mResultPaymentMethod = Utils.findRequiredViewAsType(source, R.id.transfer_payment_method, "field 'mResultPaymentMethod'", TextView.class);
    target.mOneButtonBtn = Utils.findRequiredViewAsType(source, R.id.result_one_btn, "field 'mOneButtonBtn'", Button.class);
    // The ussd_guide_tv text view is looked up but assigned to no field, so the layout must still
    // contain it for binding to succeed.
    Utils.findRequiredViewAsType(source, R.id.ussd_guide_tv, "field 'mUSSDGuideTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QrcodeCollectResultActivity target = this.target;
    // unbind may run once per binding: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once binding ends.
    target.mResultImg = null;
    target.mResultTv = null;
    target.mResultDescTv = null;
    target.mResultContent = null;
    target.mReferenceNumber = null;
    target.mResultAmount = null;
    target.mResultPaymentMethod = null;
    target.mOneButtonBtn = null;
  }
}
