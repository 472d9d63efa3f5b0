/*
 * Binds ChangeMobileStep1Fragment's number text view and connects two clickable views to it. Both
 * the viewChange view and the textViewNext view call launchAuthentication, through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that arrive right after one has already been
 * handled. unbind clears these references, and a second call throws.
 */
package com.galviza.palmpay.account.ui.fragment.changemobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class ChangeMobileStep1Fragment_ViewBinding implements Unbinder {
    public ChangeMobileStep1Fragment target;

    public View viewChange;
    public View viewNext;

    public ChangeMobileStep1Fragment_ViewBinding(final ChangeMobileStep1Fragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or is not a TextView, so a
        // layout mismatch fails at bind time rather than later.
        target.mTextViewNumber = Utils.findRequiredViewAsType(source, ResourceIds.textViewNumber, "field 'mTextViewNumber'", TextView.class);
        view = Utils.findRequiredView(source, ResourceIds.viewChange, "method 'onViewClicked'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.launchAuthentication();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.textViewNext, "method 'onViewNextClicked'");
        viewNext = view;
        // Both views lead to the same authentication start, so either one begins the verification
        // chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.launchAuthentication();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMobileStep1Fragment target = this.target;
        // A null target means unbind already ran; this guard stops listeners from being cleared
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewNumber = null;

        // The listeners are removed so the views no longer hold references back to the fragment.
        viewChange.setOnClickListener(null);
        viewChange = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
