/*
 * Connects VerifySecurityQuestionFragment to its layout. The constructor finds each required view
 * in source, assigns it to the matching fragment field and routes debounced clicks on Complete to
 * onViewClicked. unbind works once: it clears every assigned field and removes the click listener.
 */
package com.galviza.palmpay.account.ui.fragment.security;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;

public class VerifySecurityQuestionFragment_ViewBinding implements Unbinder {
    public VerifySecurityQuestionFragment target;

    public View viewf44;

    public VerifySecurityQuestionFragment_ViewBinding(final VerifySecurityQuestionFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its view is missing or has the wrong type, so the layout must
        // contain every one of these ids.
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
        target.mViewQuestion1 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion1, "field 'mViewQuestion1'", TitleEditView.class);
        target.mEditTextQuestion1 = Utils.findRequiredViewAsType(source, ResourceIds.editTextQuestion1, "field 'mEditTextQuestion1'", EditText.class);
        target.mViewQuestion2 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion2, "field 'mViewQuestion2'", TitleEditView.class);
        target.mEditTextQuestion2 = Utils.findRequiredViewAsType(source, ResourceIds.editTextQuestion2, "field 'mEditTextQuestion2'", EditText.class);
        target.mViewQuestion3 = Utils.findRequiredViewAsType(source, ResourceIds.viewQuestion3, "field 'mViewQuestion3'", TitleEditView.class);
        target.mEditTextQuestion3 = Utils.findRequiredViewAsType(source, ResourceIds.editTextQuestion3, "field 'mEditTextQuestion3'", EditText.class);
        // Only checks that the view exists; the fragment keeps no field for it.
        Utils.findRequiredViewAsType(source, ResourceIds.scrollView, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, ResourceIds.textViewComplete, "field 'mTextViewComplete' and method 'onViewClicked'");
        target.mTextViewComplete = Utils.castView(view, ResourceIds.textViewComplete, "field 'mTextViewComplete'", TextView.class);
        // Keeps the Complete view so unbind can remove its listener later.
        viewf44 = view;
        // DebouncingOnClickListener filters repeated taps before doClick forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerifySecurityQuestionFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that the constructor assigned are cleared; the scroll view was never stored.
        target.mTextViewMessage = null;
        target.mViewQuestion1 = null;
        target.mEditTextQuestion1 = null;
        target.mViewQuestion2 = null;
        target.mEditTextQuestion2 = null;
        target.mViewQuestion3 = null;
        target.mEditTextQuestion3 = null;
        target.mTextViewComplete = null;

        // Removing the listener stops a click from reaching the fragment after its fields are
        // null.
        viewf44.setOnClickListener(null);
        viewf44 = null;
    }
}
