/*
 * Binds the cash preview screen's views and click handlers onto a CustomerCashPreviewActivity, and
 * later undoes that binding. The constructor finds each view by id under a root view, casts it to
 * the field's type and writes it into the activity. Clicks on the confirm and back buttons each go
 * through their own debounced listener to the activity's single onViewClick. unbind may run only
 * once after binding, and it releases the fields and the listeners.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.model.ModelPreviewItem;

import app.res3.ViewIds;

public class CustomerCashPreviewActivity_ViewBinding implements Unbinder {
    public CustomerCashPreviewActivity target;

    /**
     * Button views are kept so unbind can detach their listeners; the back button has no field on
     * the activity, so viewBackBt is the only reference held to it.
     */
    public View viewTransferConfirmBt;
    public View viewBackBt;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched;
     * the content view must already be set or the required lookups fail.
     */
    public CustomerCashPreviewActivity_ViewBinding(CustomerCashPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerCashPreviewActivity_ViewBinding(final CustomerCashPreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if no view with the id exists or if the view is not of the given
        // type; the quoted text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCashTypeIv = Utils.findRequiredViewAsType(source, ViewIds.cash_type_iv, "field 'mCashTypeIv'", ImageView.class);
        target.mCashTypeNameTv = Utils.findRequiredViewAsType(source, ViewIds.cash_type_name, "field 'mCashTypeNameTv'", TextView.class);
        target.mCashTypeDistanceTv = Utils.findRequiredViewAsType(source, ViewIds.cash_type_distance, "field 'mCashTypeDistanceTv'", TextView.class);
        target.mTransferAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_amount_content, "field 'mTransferAmountTv'", ModelPreviewItem.class);
        target.mFeeNumTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_fee_content, "field 'mFeeNumTv'", ModelPreviewItem.class);
        target.mVATNumTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_vat_content, "field 'mVATNumTv'", ModelPreviewItem.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, ViewIds.transfer_total_amount, "field 'mTotalAmountTv'", TextView.class);
        // The confirm button is fetched as a plain View first, so the same object can become the
        // mNextBtn field and also the click source.
        view = Utils.findRequiredView(source, ViewIds.transfer_confirm_bt, "field 'mNextBtn' and method 'onViewClick'");
        target.mNextBtn = Utils.castView(view, ViewIds.transfer_confirm_bt, "field 'mNextBtn'", Button.class);
        viewTransferConfirmBt = view;
        // Both listeners call the same onViewClick, so the activity must tell confirm and back
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
        viewBackBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerCashPreviewActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mCashTypeIv = null;
        target.mCashTypeNameTv = null;
        target.mCashTypeDistanceTv = null;
        target.mTransferAmountTv = null;
        target.mFeeNumTv = null;
        target.mVATNumTv = null;
        target.mTotalAmountTv = null;
        target.mNextBtn = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, whose fields
        // were nulled above.
        viewTransferConfirmBt.setOnClickListener(null);
        viewTransferConfirmBt = null;
        viewBackBt.setOnClickListener(null);
        viewBackBt = null;
    }
}
