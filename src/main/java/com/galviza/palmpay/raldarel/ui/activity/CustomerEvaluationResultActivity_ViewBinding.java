/*
 * Binds the evaluation result screen. It stores the result image in the activity, checks that the
 * result text, the description text and the complete button exist as the expected types, and
 * routes debounced clicks on the complete button to onViewClick. unbind releases the image field
 * and the listener, and may be called only once.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class CustomerEvaluationResultActivity_ViewBinding implements Unbinder {
    public CustomerEvaluationResultActivity target;

    /**
     * Held only so unbind can remove the complete button's listener.
     */
    public View viewCompleteBt;

    public CustomerEvaluationResultActivity_ViewBinding(CustomerEvaluationResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerEvaluationResultActivity_ViewBinding(final CustomerEvaluationResultActivity target, View source) {
        this.target = target;

        View view;
        target.mResultImg = Utils.findRequiredViewAsType(source, ViewIds.result_img, "field 'mResultImg'", ImageView.class);
        // These views are only checked; the activity keeps no field for them
        Utils.findRequiredViewAsType(source, ViewIds.result_tv, "field 'mResultTv'", TextView.class);
        Utils.findRequiredViewAsType(source, ViewIds.result_desc_tv, "field 'mResultDescTv'", TextView.class);
        // Fetched as a plain View so it can be cast for the type check and also receive the
        // listener.
        view = Utils.findRequiredView(source, ViewIds.complete_bt, "field 'mCompleteBtn' and method 'onViewClick'");
        Utils.castView(view, ViewIds.complete_bt, "field 'mCompleteBtn'", Button.class);
        viewCompleteBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerEvaluationResultActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mResultImg = null;
        viewCompleteBt.setOnClickListener(null);
        viewCompleteBt = null;
    }
}
