/*
 * Connects the three views of a favourite-style payment item row to an ItemViewHolder's fields on
 * construction, and nulls them on unbind so the holder stops referencing the row.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.app.teller.R;

public class PickPaymentItemActivity$PaymentItemListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public PickPaymentItemActivity.PaymentItemListAdapter.ItemViewHolder target;

    public PickPaymentItemActivity$PaymentItemListAdapter$ItemViewHolder_ViewBinding(PickPaymentItemActivity.PaymentItemListAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the row layout
        // lacks the id or the view has another type.
        target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.textViewLine1, "field 'mTextViewLine1'", TextView.class);
        target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.textViewLine2, "field 'mTextViewLine2'", TextView.class);
        target.mImageViewFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewFavorite, "field 'mImageViewFavorite'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PickPaymentItemActivity.PaymentItemListAdapter.ItemViewHolder target = this.target;
        // Unbinding twice is an error: the first call clears target, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTextViewLine1 = null;
        target.mTextViewLine2 = null;
        target.mImageViewFavorite = null;
    }
}
