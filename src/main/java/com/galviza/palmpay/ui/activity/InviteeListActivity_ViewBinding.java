/*
 * ButterKnife binding for InviteeListActivity: the constructor finds the list and title views by
 * id, with Utils reporting any view that is missing, and attaches a debouncing click listener to
 * the back button that calls onBackClick. unbind clears the fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class InviteeListActivity_ViewBinding implements Unbinder {
    public InviteeListActivity target;
    public View backBtView;

    public InviteeListActivity_ViewBinding(InviteeListActivity target) {
        // Uses the window's decor view as the root for finding the activity's views.
        this(target, target.getWindow().getDecorView());
    }

    public InviteeListActivity_ViewBinding(final InviteeListActivity target, View source) {
        this.target = target;
        target.mInviteeList = Utils.findRequiredViewAsType(source, R.id.invitee_list, "field 'mInviteeList'", SwipeRecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.back_bt, "method 'onBackClick'");
        this.backBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteeListActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mInviteeList = null;
            target.mTitleTv = null;
            // The click listener is removed before the view reference is dropped, so the back
            // button no longer holds the activity through it.
            this.backBtView.setOnClickListener(null);
            this.backBtView = null;
        }
    }
}
