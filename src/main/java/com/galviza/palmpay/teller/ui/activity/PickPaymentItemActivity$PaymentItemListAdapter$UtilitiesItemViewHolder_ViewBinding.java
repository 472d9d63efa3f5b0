/*
 * Connects the single text view of a plain payment item row to a UtilitiesItemViewHolder on
 * construction, and nulls it on unbind.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.app.teller.R;

public class PickPaymentItemActivity$PaymentItemListAdapter$UtilitiesItemViewHolder_ViewBinding implements Unbinder {
    public PickPaymentItemActivity.PaymentItemListAdapter.UtilitiesItemViewHolder target;

    public PickPaymentItemActivity$PaymentItemListAdapter$UtilitiesItemViewHolder_ViewBinding(PickPaymentItemActivity.PaymentItemListAdapter.UtilitiesItemViewHolder utilitiesItemViewHolder, View itemView) {
        this.target = utilitiesItemViewHolder;
        // Throws if the row layout has no textViewText or that view is not a TextView.
        utilitiesItemViewHolder.mTextViewText = Utils.findRequiredViewAsType(itemView, R.id.textViewText, "field 'mTextViewText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PickPaymentItemActivity.PaymentItemListAdapter.UtilitiesItemViewHolder utilitiesItemViewHolder = this.target;
        // target is cleared on the first unbind, so a second unbind throws instead of passing
        // silently.
        if (utilitiesItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        utilitiesItemViewHolder.mTextViewText = null;
    }
}
