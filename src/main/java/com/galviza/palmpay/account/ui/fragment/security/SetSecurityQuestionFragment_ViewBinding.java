/*
 * Connects SetSecurityQuestionFragment to its layout. The constructor finds the required views in
 * source, assigns them to the fragment's fields and routes debounced clicks on Complete to
 * onViewClicked. unbind reverses this once and clears the fields and the click listener.
 */
package com.galviza.palmpay.account.ui.fragment.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.ui.view.SecurityQuestionView;

import app.resources3.ResourceIds;

public class SetSecurityQuestionFragment_ViewBinding implements Unbinder {
    public SetSecurityQuestionFragment target;

    /**
     * Keeps the Complete view so unbind can remove its click listener.
     */
    public View viewf44;

    public SetSecurityQuestionFragment_ViewBinding(final SetSecurityQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.mViewQuestion1 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion1, "field 'mViewQuestion1'", SecurityQuestionView.class);
        target.mViewQuestion2 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion2, "field 'mViewQuestion2'", SecurityQuestionView.class);
        target.mViewQuestion3 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion3, "field 'mViewQuestion3'", SecurityQuestionView.class);
        view = Utils.findRequiredView(source, ResourceIds.textViewComplete, "field 'mTextViewComplete' and method 'onViewClicked'");
        target.mTextViewComplete = Utils.castView(view, ResourceIds.textViewComplete, "field 'mTextViewComplete'", TextView.class);
        viewf44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // Only checks that the view exists; the fragment keeps no field for it.
        Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
        target.mScrollView = Utils.findRequiredView(source, ResourceIds.scrollView, "field 'mScrollView'");
    }

    @Override
    public void unbind() {
        SetSecurityQuestionFragment target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewQuestion1 = null;
        target.mViewQuestion2 = null;
        target.mViewQuestion3 = null;
        target.mTextViewComplete = null;
        // mScrollView is cleared together with the other bound fields.
        target.mScrollView = null;

        // Removing the listener stops a late click from reaching a fragment whose view fields are
        // now null.
        viewf44.setOnClickListener(null);
        viewf44 = null;
    }
}
