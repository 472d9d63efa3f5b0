/*
 * Connects ThirdPartyMerchantPreviewActivity's annotated fields to the views in its layout and
 * routes three clicks to onViewClick, then undoes all of it in unbind. The constructor looks up
 * each id under the given root and fails with an exception naming the field when a view is missing
 * or of the wrong type. It keeps the three clickable views so unbind can detach their listeners.
 * After unbind, target is null and a second call throws.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;

public class ThirdPartyMerchantPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes it the guard against unbinding twice.
   */
  public ThirdPartyMerchantPreviewActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View itemPaymentMethodView;

  public View confirmBtnView;

  public View backBtView;

  public ThirdPartyMerchantPreviewActivity_ViewBinding(ThirdPartyMerchantPreviewActivity target) {
    // Activity form: searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyMerchantPreviewActivity_ViewBinding(
      final ThirdPartyMerchantPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the view is a
    // ModelBankCardItem2, so a wrong layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.itemPaymentMethod, "field 'mItemPaymentMethod' and method 'onViewClick'");
    target.mItemPaymentMethod = Utils.castView(view, R.id.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelBankCardItem2.class);
    itemPaymentMethodView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mMerchantNameView = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'mMerchantNameView'", ModelPreviewItem.class);
    target.mMerchanIdView = Utils.findRequiredViewAsType(source, R.id.merchant_id, "field 'mMerchanIdView'", ModelPreviewItem.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.merchant_amount, "field 'mAmountView'", ModelPreviewItem.class);
    target.mFeeView = Utils.findRequiredViewAsType(source, R.id.merchant_fee, "field 'mFeeView'", ModelPreviewItem.class);
    target.mVATView = Utils.findRequiredViewAsType(source, R.id.merchant_vat, "field 'mVATView'", ModelPreviewItem.class);
    target.mPointUsedView = Utils.findRequiredViewAsType(source, R.id.merchant_points_use, "field 'mPointUsedView'", ModelUsePointsWithSwitch.class);
    target.mPointEarnedView = Utils.findRequiredViewAsType(source, R.id.merchant_points_earn, "field 'mPointEarnedView'", ModelPreviewItem.class);
    target.mTotalAmountView = Utils.findRequiredViewAsType(source, R.id.merchant_total_amount, "field 'mTotalAmountView'", ModelPreviewItem.class);
    view = Utils.findRequiredView(source, R.id.merchant_confirm_btn, "field 'mConfirmBtn' and method 'onViewClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.merchant_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back button has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onViewClick'");
    backBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyMerchantPreviewActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of its layout.
    target.mItemPaymentMethod = null;
    target.mMerchantNameView = null;
    target.mMerchanIdView = null;
    target.mAmountView = null;
    target.mFeeView = null;
    target.mVATView = null;
    target.mPointUsedView = null;
    target.mPointEarnedView = null;
    target.mTotalAmountView = null;
    target.mConfirmBtn = null;

    // The listeners reach target through their inner classes, so they are removed before the
    // stored views are dropped.
    itemPaymentMethodView.setOnClickListener(null);
    itemPaymentMethodView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
