/*
 * Binds SecurityQuestionActivity's fragment container by resource id, using the window's decor
 * view when no root is given; the lookup fails if the layout lacks that view. unbind only drops
 * the stored target, and a second call throws IllegalStateException.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources3.ResourceIds;

public class SecurityQuestionActivity_ViewBinding implements Unbinder {
    public SecurityQuestionActivity target;

    public SecurityQuestionActivity_ViewBinding(SecurityQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecurityQuestionActivity_ViewBinding(SecurityQuestionActivity target, View view) {
        this.target = target;
        target.mFragmentContainer = Utils.findRequiredView(view, ResourceIds.fragmentContainer, "field 'mFragmentContainer'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
