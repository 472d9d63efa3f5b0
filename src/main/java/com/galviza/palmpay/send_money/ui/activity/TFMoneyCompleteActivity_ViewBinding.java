/*
 * Connects the activity's view fields to views looked up by id, and clears them again. The
 * constructor searches the given root for every id and requires each view to exist with the stated
 * type, including three views whose lookup is only checked. unbind nulls the same fields and may
 * run only once per binding object.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import app.res4.ViewIds;

public class TFMoneyCompleteActivity_ViewBinding implements Unbinder {
  public TFMoneyCompleteActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this
   * constructor runs.
   */
  public TFMoneyCompleteActivity_ViewBinding(TFMoneyCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field in its message, when the id is missing or the
   * view has another type. Binding therefore stops at the first bad id.
   */
  public TFMoneyCompleteActivity_ViewBinding(TFMoneyCompleteActivity target, View source) {
    this.target = target;

    target.mResultImg = Utils.findRequiredViewAsType(source, ViewIds.tf_money_result_img, "field 'mResultImg'", LottieAnimationView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, ViewIds.tf_money_result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDescTv = Utils.findRequiredViewAsType(source, ViewIds.tf_money_result_desc_tv, "field 'mResultDescTv'", TextView.class);
    target.mResultContent = Utils.findRequiredViewAsType(source, ViewIds.result_content, "field 'mResultContent'", LinearLayout.class);
    target.mResultRecipient = Utils.findRequiredViewAsType(source, ViewIds.transfer_recipient, "field 'mResultRecipient'", TextView.class);
    target.mResultAmount = Utils.findRequiredViewAsType(source, ViewIds.transfer_amount, "field 'mResultAmount'", TextView.class);
    target.mCommissionAmount = Utils.findRequiredViewAsType(source, ViewIds.commission_amount, "field 'mCommissionAmount'", TextView.class);
    target.mResultPaymentMethod = Utils.findRequiredViewAsType(source, ViewIds.transfer_payment_method, "field 'mResultPaymentMethod'", TextView.class);
    target.mOneButtonBtn = Utils.findRequiredViewAsType(source, ViewIds.result_one_btn, "field 'mOneButtonBtn'", Button.class);
    // 仅校验这些视图存在，结果不保存
    Utils.findRequiredViewAsType(source, ViewIds.result_two_btn_view, "field 'mResultTwoBtnContent'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, ViewIds.result_left_btn, "field 'mLeftBtn'", Button.class);
    Utils.findRequiredViewAsType(source, ViewIds.result_right_btn, "field 'mRightBtn'", Button.class);
    target.mUSSDGuideTv = Utils.findRequiredViewAsType(source, ViewIds.ussd_guide_tv, "field 'mUSSDGuideTv'", TextView.class);
    // mSuccBtns is declared as a plain View, so it needs no type cast.
    target.mSuccBtns = Utils.findRequiredView(source,ViewIds.sm_tf_result_succ_btns,"field 'mSuccBtns'");
    target.mCompleteBtn = Utils.findRequiredViewAsType(source, ViewIds.sm_complete_btn, "field 'mCompleteBtn'", Button.class);
    target.mAnotherTransferBtn = Utils.findRequiredViewAsType(source, ViewIds.sm_another_transfer_btn, "field 'mAnotherTransferBtn'", Button.class);
    target.mResultReceiptTv = Utils.findRequiredViewAsType(source, ViewIds.sm_tf_result_receipt, "field 'mResultReceiptTv'", TextView.class);
    target.mTransactionIdTv = Utils.findRequiredViewAsType(source, ViewIds.transaction_id, "field 'mTransactionIdTv'", TextView.class);
    target.mPrintBtn = Utils.findRequiredViewAsType(source, ViewIds.sm_print_btn, "field 'mPrintBtn'", Button.class);

  }

  @Override
  public void unbind() {
    TFMoneyCompleteActivity target = this.target;
    // A second call throws, so the owner must call unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity holds no views after
    // unbinding; the check-only lookups have no field to clear.
    target.mResultImg = null;
    target.mResultTv = null;
    target.mResultDescTv = null;
    target.mResultContent = null;
    target.mResultRecipient = null;
    target.mResultAmount = null;
    target.mCommissionAmount = null;
    target.mResultPaymentMethod = null;
    target.mOneButtonBtn = null;
    target.mUSSDGuideTv = null;
    target.mSuccBtns = null;
    target.mCompleteBtn = null;
    target.mAnotherTransferBtn = null;
    target.mResultReceiptTv = null;
    target.mTransactionIdTv = null;
    target.mPrintBtn = null;

  }
}
