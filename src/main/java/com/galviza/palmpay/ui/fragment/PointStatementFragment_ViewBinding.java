/*
 * Connects PointStatementFragment to its layout: the constructor looks up the list and empty views
 * by id and stores them in the fragment's fields, failing if either is missing or of the wrong
 * type, and unbind clears them again.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class PointStatementFragment_ViewBinding implements Unbinder {
    public PointStatementFragment target;

    public PointStatementFragment_ViewBinding(PointStatementFragment pointStatementFragment, View view) {
        this.target = pointStatementFragment;
        pointStatementFragment.mPointList = Utils.findRequiredViewAsType(view, R.id.pointList, "field 'mPointList'", SwipeRecyclerView.class);
        pointStatementFragment.mEmptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        PointStatementFragment pointStatementFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (pointStatementFragment != null) {
            this.target = null;
            pointStatementFragment.mPointList = null;
            pointStatementFragment.mEmptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
