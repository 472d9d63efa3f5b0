/*
 * Binds CommissionStatementFragment's list and empty views and clears them on unbind; both views
 * must exist in the layout.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class CommissionStatementFragment_ViewBinding implements Unbinder {
    public CommissionStatementFragment target;

    public CommissionStatementFragment_ViewBinding(CommissionStatementFragment target, View source) {
        this.target = target;

        target.mPointList = Utils.findRequiredViewAsType(source, R.id.pointList, "field 'mPointList'", SwipeRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        final CommissionStatementFragment target = this.target;
        // unbind may run only once; a second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPointList = null;
        target.mEmptyView = null;
    }
}
