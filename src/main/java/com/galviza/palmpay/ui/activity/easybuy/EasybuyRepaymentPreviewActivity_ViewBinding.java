/*
 * Binds the repayment preview activity's view fields to their layout ids inside a root view and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through findRequiredViewAsType, so a missing id or a view of
 * another type fails at bind time; the quoted field names label that error. unbind works only
 * once, because it drops its target before clearing the fields.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem2;
import com.galviza.palmpay.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;

public class EasybuyRepaymentPreviewActivity_ViewBinding implements Unbinder {
    public EasybuyRepaymentPreviewActivity target;

    public EasybuyRepaymentPreviewActivity_ViewBinding(EasybuyRepaymentPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EasybuyRepaymentPreviewActivity_ViewBinding(EasybuyRepaymentPreviewActivity target, View source) {
        this.target = target;

        // The preview activity reads these fields directly afterwards, for example in setupView
        // and renderPayInfo, so each must be present in the layout.
        target.mItemPaymentMethod = Utils.findRequiredViewAsType(source, R.id.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelBankCardItem2.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.easybuy_amount, "field 'mAmountView'", ModelPreviewItem.class);
        target.mFeeView = Utils.findRequiredViewAsType(source, R.id.easybuy_fee, "field 'mFeeView'", ModelPreviewItem.class);
        target.mVATView = Utils.findRequiredViewAsType(source, R.id.easybuy_vat, "field 'mVATView'", ModelPreviewItem.class);
        target.mPointUsedView = Utils.findRequiredViewAsType(source, R.id.easybuy_points_use, "field 'mPointUsedView'", ModelUsePointsWithSwitch.class);
        target.mPointEarnedView = Utils.findRequiredViewAsType(source, R.id.easybuy_points_earn, "field 'mPointEarnedView'", ModelPreviewItem.class);
        target.mCashCommissionView = Utils.findRequiredViewAsType(source, R.id.cash_commision, "field 'mCashCommissionView'", ModelPreviewItem.class);
        target.mTotalAmountView = Utils.findRequiredViewAsType(source, R.id.easybuy_total_amount, "field 'mTotalAmountView'", ModelPreviewItem.class);
        target.mPayAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'mPayAmountTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    }

    @Override
    public void unbind() {
        EasybuyRepaymentPreviewActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding releases its reference to the activity before clearing the fields, so it no
        // longer holds the activity afterwards.
        this.target = null;

        target.mItemPaymentMethod = null;
        target.mAmountView = null;
        target.mFeeView = null;
        target.mVATView = null;
        target.mPointUsedView = null;
        target.mPointEarnedView = null;
        target.mCashCommissionView = null;
        target.mTotalAmountView = null;
        target.mPayAmountTv = null;
        target.mConfirmBtn = null;
    }
}
