/*
 * Binds SignUpStep22Fragment to its layout by looking up the required next button by id and
 * casting it to StateListTextView, with onNextViewClicked named in the lookup's error text.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources3.ResourceIds;
import com.galviza.palmpay.custom_view.StateListTextView;

public class SignUpStep22Fragment_ViewBinding implements Unbinder {
    public SignUpStep22Fragment target;

    public View firstClickView;

    public View secondClickView;

    public View thirdClickView;

    public View fourthClickView;

    public SignUpStep22Fragment_ViewBinding(final SignUpStep22Fragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing and the cast throws if the view has another type;
        // otherwise control reaches the throw below, so the constructor never returns a binding
        // object.
        StateListTextView textViewNext = Utils.castView(Utils.findRequiredView(source, ResourceIds.textViewNext,
                "field 'mTextViewNext' and method 'onNextViewClicked'"), ResourceIds.textViewNext,
                "field 'mTextViewNext'", StateListTextView.class);
        // Binding always fails at this point
        throw new NullPointerException();
    }

    @Override
    public void unbind() {
        // unbind throws IllegalStateException every time it is called, whatever the binding state.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
