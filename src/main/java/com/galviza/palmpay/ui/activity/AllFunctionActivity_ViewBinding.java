/*
 * Binds the activity's recycler view from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Unbind may run just once,
 * because a second call finds the target already cleared and throws.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class AllFunctionActivity_ViewBinding implements Unbinder {
    public AllFunctionActivity target;

    public AllFunctionActivity_ViewBinding(AllFunctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllFunctionActivity_ViewBinding(AllFunctionActivity target, View source) {
        this.target = target;

        // Butter Knife throws here if the layout has no view with this id or the view is not a
        // RecyclerView, so a layout mismatch fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.faf_rcv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllFunctionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
