package com.galviza.palmpay.account.ui.fragment.changemobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import app.resources3.ResourceIds;

/**
 * Binds Step1's number view and two click targets. Both targets start the same authentication
 * flow.
 */
public class ChangeMobileStep1Fragment_ViewBinding implements Unbinder {
    public ChangeMobileStep1Fragment target;

    public View viewChange;
    public View viewNext;

    public ChangeMobileStep1Fragment_ViewBinding(final ChangeMobileStep1Fragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewNumber = c_2.b(source, ResourceIds.textViewNumber, "field 'mTextViewNumber'", TextView.class);
        view = c_2.a(source, ResourceIds.viewChange, "method 'onViewClicked'");
        viewChange = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.launchAuthentication();
            }
        });
        view = c_2.a(source, ResourceIds.textViewNext, "method 'onViewNextClicked'");
        viewNext = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.launchAuthentication();
            }
        });
    }

    /**
     * A second call throws. Clearing the listeners drops the views' references to the fragment.
     */
    @Override
    public void unbind() {
        ChangeMobileStep1Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewNumber = null;

        viewChange.setOnClickListener(null);
        viewChange = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
