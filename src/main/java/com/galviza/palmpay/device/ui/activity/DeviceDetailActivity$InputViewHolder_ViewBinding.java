/*
 * ButterKnife binding that fills the two TextView fields of the detail screen's row holder from a
 * row container and clears them on unbind. The holder's constructor binds before it sets the
 * texts, so these fields must be set by then. findRequiredViewAsType throws if an id is missing
 * from the container or the view has another type.
 */
package com.galviza.palmpay.device.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.strings.ViewIds;

public class DeviceDetailActivity$InputViewHolder_ViewBinding implements Unbinder {
    public DeviceDetailActivity.InputViewHolder target;

    public DeviceDetailActivity$InputViewHolder_ViewBinding(DeviceDetailActivity.InputViewHolder target, View source) {
        this.target = target;

        target.textViewLine1 = Utils.findRequiredViewAsType(source, ViewIds.textViewLine1, "field 'textViewLine1'", TextView.class);
        target.textViewLine2 = Utils.findRequiredViewAsType(source, ViewIds.textViewLine2, "field 'textViewLine2'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceDetailActivity.InputViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewLine1 = null;
        target.textViewLine2 = null;
    }
}
