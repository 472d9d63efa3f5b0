/*
 * Binds ChangeMobileStep2Fragment's number field, code field and complete button. A click on the
 * complete button calls the fragment's onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that arrive right after one has already been
 * handled. unbind nulls the fields and the listener, and a second call throws.
 */
package com.galviza.palmpay.account.ui.fragment.changemobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;

public class ChangeMobileStep2Fragment_ViewBinding implements Unbinder {
    public ChangeMobileStep2Fragment target;

    public View viewComplete;

    public ChangeMobileStep2Fragment_ViewBinding(final ChangeMobileStep2Fragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at bind time if the id is missing or the view has a
        // different type.
        target.mViewMobile = Utils.findRequiredViewAsType(source, ResourceIds.viewMobile, "field 'mViewMobile'", MobileEditView.class);
        target.mViewSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        // The complete button is found once and then used both as the fragment's field and as the
        // click target.
        view = Utils.findRequiredView(source, ResourceIds.textViewComplete, "field 'mTextViewComplete' and method 'onViewClicked'");
        target.mTextViewComplete = Utils.castView(view, ResourceIds.textViewComplete, "field 'mTextViewComplete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMobileStep2Fragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewMobile = null;
        target.mViewSmsCode = null;
        target.mTextViewComplete = null;
        // Removing the listener drops the view's reference to the fragment after the view is torn
        // down.
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
