/*
 * Butter Knife binder for the extra-step fragment. Its constructor stores the fragment as target
 * and looks up the header title view in the source view by resource id. Butter Knife's
 * findRequiredViewAsType throws if that view is missing or is not a TextView.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class SignUpGhanaExtraStepFragment_ViewBinding implements Unbinder {
    public View firstView;
    public View secondView;
    public SignUpGhanaExtraStepFragment target;
    public View thirdView;

    public SignUpGhanaExtraStepFragment_ViewBinding(final SignUpGhanaExtraStepFragment target, View source) {
        this.target = target;
        TextView headerTitle = Utils.findRequiredViewAsType(source, ResourceIds.textViewHeaderTitle, "field 'mTextViewHeaderTitle'", TextView.class);
        // The target declares no field to receive this view
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
