/*
 * Assigns the activity's title, roles, agent type and branch name text views and the branch name
 * container from a root view, which is the decor view by default. It also makes the back button
 * finish the activity. unbind nulls those fields, removes the back listener and throws if called
 * twice.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
    public BusinessInfoActivity target;

    public View backBtView;

    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rolesTv = Utils.findRequiredViewAsType(source, R.id.rolesTv, "field 'rolesTv'", TextView.class);
        target.agentTypeTv = Utils.findRequiredViewAsType(source, R.id.agentTypeTv, "field 'agentTypeTv'", TextView.class);
        // The plain findRequiredView is used here because the field is typed as View, so no cast
        // is needed.
        target.branchNameView = Utils.findRequiredView(source, R.id.branchNameView, "field 'branchNameView'");
        target.branchNameTv = Utils.findRequiredViewAsType(source, R.id.branchNameTv, "field 'branchNameTv'", TextView.class);
        // The method name in this string is used only in the error message if the back button id
        // is missing.
        view = Utils.findRequiredView(source, R.id.back_bt, "method 'onBackClick'");
        backBtView = view;
        // The listener captures the final target parameter, so it holds a reference to the
        // activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
        BusinessInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rolesTv = null;
        target.agentTypeTv = null;
        target.branchNameView = null;
        target.branchNameTv = null;

        // Clearing the listener drops the captured activity reference held by the back button.
        backBtView.setOnClickListener(null);
        backBtView = null;
    }
}
