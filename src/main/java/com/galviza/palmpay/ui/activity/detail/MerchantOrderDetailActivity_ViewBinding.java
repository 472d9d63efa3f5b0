/*
 * Binds MerchantOrderDetailActivity's fourteen view fields to the views with matching ids and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root, while the two-argument form searches any given root. The binding keeps the
 * activity in target until unbind, which the activity calls from onDestroy.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

public class MerchantOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and null after unbind, which is how a repeated unbind is detected.
     */
    public MerchantOrderDetailActivity target;

    public MerchantOrderDetailActivity_ViewBinding(MerchantOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup must find a view of the declared type under source; findRequiredViewAsType
     * throws IllegalStateException naming the field if the id is missing or the type differs, so
     * layout and fields must stay in step.
     */
    public MerchantOrderDetailActivity_ViewBinding(MerchantOrderDetailActivity target,
            View source) {
        this.target = target;

        target.mDetailTitle = (ModelBillDetailTitle)Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'mDetailTitle'", ModelBillDetailTitle.class);
        target.mItemAmount = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemAmount, "field 'mItemAmount'", ModelBillDetailTextItem1.class);
        target.mItemFee = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemFee, "field 'mItemFee'", ModelBillDetailTextItem1.class);
        target.mItemVAT = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemVAT, "field 'mItemVAT'", ModelBillDetailTextItem1.class);
        target.mItemPointUsed = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemPointUsed, "field 'mItemPointUsed'", ModelBillDetailTextItem1.class);
        target.mItemPointEarned = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemPointEarned, "field 'mItemPointEarned'", ModelBillDetailTextItem1.class);
        target.mItemTotal = (ModelBillDetailTextItem1)Utils.findRequiredViewAsType(source, R.id.itemTotal, "field 'mItemTotal'", ModelBillDetailTextItem1.class);
        target.mItemRefund = (ModelTitleContentImg)Utils.findRequiredViewAsType(source, R.id.itemRefund, "field 'mItemRefund'", ModelTitleContentImg.class);
        target.mItemBillType = (ModelTitleContentImg)Utils.findRequiredViewAsType(source, R.id.itemBillType, "field 'mItemBillType'", ModelTitleContentImg.class);
        target.mItemPaymentMethod = (ModelTitleContentImg)Utils.findRequiredViewAsType(source, R.id.itemPaymentMethod, "field 'mItemPaymentMethod'", ModelTitleContentImg.class);
        target.mTextViewRefNo = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewRefNo, "field 'mTextViewRefNo'", TextView.class);
        target.mTextViewPostDate = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewPostDate, "field 'mTextViewPostDate'", TextView.class);
        target.mTextViewTransactionDate = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewTransactionDate, "field 'mTextViewTransactionDate'", TextView.class);
        target.mTextViewOriginOrder = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewOriginOrder, "field 'mTextViewOriginOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantOrderDetailActivity target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding holds no reference to the activity
        // afterward.
        this.target = null;

        // Nulling the fields lets the views be released with the activity; any later write to
        // them, such as a response bound after onDestroy, would hit null.
        target.mDetailTitle = null;
        target.mItemAmount = null;
        target.mItemFee = null;
        target.mItemVAT = null;
        target.mItemPointUsed = null;
        target.mItemPointEarned = null;
        target.mItemTotal = null;
        target.mItemRefund = null;
        target.mItemBillType = null;
        target.mItemPaymentMethod = null;
        target.mTextViewRefNo = null;
        target.mTextViewPostDate = null;
        target.mTextViewTransactionDate = null;
        target.mTextViewOriginOrder = null;
    }
}
