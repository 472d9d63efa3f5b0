/*
 * Fills one detail row's left label and right value text views from the row view passed in; the
 * ViewHolder constructor reaches it through ButterKnife.bind(this, view).
 */
package com.galviza.palmpay.ui.activity.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class PointDetailActivity$ViewHolder_ViewBinding implements Unbinder {
    public PointDetailActivity.ViewHolder target;

    public PointDetailActivity$ViewHolder_ViewBinding(PointDetailActivity.ViewHolder target,
            View source) {
        this.target = target;

        target.mTextViewLeft = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewLeft, "field 'mTextViewLeft'", TextView.class);
        target.mTextViewRight = (TextView)Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'mTextViewRight'", TextView.class);
    }

    @Override
    public void unbind() {
        PointDetailActivity.ViewHolder target = this.target;
        // unbind clears both fields and throws if it is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewLeft = null;
        target.mTextViewRight = null;
    }
}
