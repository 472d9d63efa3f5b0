/*
 * Binds a cancel-order activity's views by id from a root view, filling its radio group and reason
 * text field and keeping the submit and back buttons here. Both buttons get debounced click
 * listeners that forward to the activity's onViewClick. unbind clears the activity fields and the
 * listeners, and may run only once.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class CustomerCashOrderCancelActivity_ViewBinding implements Unbinder {
    public CustomerCashOrderCancelActivity target;
    /**
     * Held only so unbind can detach this view's click listener.
     */
    public View submitView;
    public View backView;

    public CustomerCashOrderCancelActivity_ViewBinding(CustomerCashOrderCancelActivity target) {
        // With no root given, the window's decor view is used, so the lookups search the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerCashOrderCancelActivity_ViewBinding(
            final CustomerCashOrderCancelActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class throws, and the quoted text names the field in
        // the error.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, ViewIds.radio_group, "field 'mRadioGroup'",
                RadioGroup.class);
        target.mCancelReasonEt = Utils.findRequiredViewAsType(source, ViewIds.cancel_reason_et, "field 'mCancelReasonEt'",
                EditText.class);
        View view = Utils.findRequiredView(source, ViewIds.submit_bt, "field 'mSubmitBtn' and method 'onViewClick'");
        // The cast result is not stored on the target
        Button submitBtn = Utils.castView(view, ViewIds.submit_bt, "field 'mSubmitBtn'", Button.class);
        this.submitView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The back button gets only a listener, so onViewClick must tell the two buttons apart by
        // the clicked view's id.
        View backButtonView = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
        this.backView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CustomerCashOrderCancelActivity customerCashOrderCancelActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (customerCashOrderCancelActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        customerCashOrderCancelActivity.mRadioGroup = null;
        customerCashOrderCancelActivity.mCancelReasonEt = null;
        // The listeners are detached first because each one holds the activity through its
        // captured target.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
