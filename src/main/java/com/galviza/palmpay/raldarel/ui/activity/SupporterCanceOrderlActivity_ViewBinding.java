/*
 * Binds the cancel-order screen's views to its activity using ButterKnife's internal helpers. The
 * constructor looks up the radio group and the reason text field by id and stores them on the
 * activity. It also wires the submit and back views to the activity's shared onViewClick handler
 * through debouncing listeners. unbind reverses all of this by clearing the activity fields and
 * detaching both listeners, and it works only once per binding.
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

public class SupporterCanceOrderlActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    public SupporterCanceOrderlActivity target;
    /**
     * Holds the submit view so that unbind can detach its click listener.
     */
    public View view10a4;
    public View viewce6;

    public SupporterCanceOrderlActivity_ViewBinding(SupporterCanceOrderlActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SupporterCanceOrderlActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRadioGroup = null;
            target.mCancelReasonEt = null;
            this.view10a4.setOnClickListener(null);
            this.view10a4 = null;
            this.viewce6.setOnClickListener(null);
            this.viewce6 = null;
        }
    }

    public SupporterCanceOrderlActivity_ViewBinding(final SupporterCanceOrderlActivity target, View source) {
        this.target = target;
        target.mRadioGroup = Utils.findRequiredViewAsType(source, ViewIds.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mCancelReasonEt = Utils.findRequiredViewAsType(source, ViewIds.cancel_reason_et, "field 'mCancelReasonEt'", EditText.class);
        View submitView = Utils.findRequiredView(source, ViewIds.submit_bt, "field 'mSubmitBtn' and method 'onViewClick'");
        // castView only checks that the submit view is a Button; its result is not kept, so no
        // activity field is set for it here.
        Utils.castView(submitView, ViewIds.submit_bt, "field 'mSubmitBtn'", Button.class);
        this.view10a4 = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The back and submit views both go to onViewClick, which has to tell them apart by view
        // id.
        View backView = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onViewClick'");
        this.viewce6 = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
