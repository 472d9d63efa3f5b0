/*
 * Binds SetNewPinActivity's seven views by resource id, using the window's decor view as root when
 * none is given; each lookup fails if the view is missing or has the wrong type. unbind nulls
 * every bound field and the stored target, and a second call throws IllegalStateException because
 * the target is already gone.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.PinEntryView;

import app.resources3.ResourceIds;

public class SetNewPinActivity_ViewBinding implements Unbinder {
    public SetNewPinActivity target;

    public SetNewPinActivity_ViewBinding(SetNewPinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetNewPinActivity_ViewBinding(SetNewPinActivity target, View view) {
        this.target = target;
        // The quoted field description is what appears in the failure message when a view cannot
        // be bound.
        target.mPinView1 = Utils.findRequiredViewAsType(view, ResourceIds.pinview1, "field 'mPinView1'", PinEntryView.class);
        target.mSeekBarPinQuality = Utils.findRequiredViewAsType(view, ResourceIds.seekBarPinQuality, "field 'mSeekBarPinQuality'", AppCompatSeekBar.class);
        target.mTextViewPinQuality = Utils.findRequiredViewAsType(view, ResourceIds.textViewPinQuality, "field 'mTextViewPinQuality'", TextView.class);
        target.mViewContainer = Utils.findRequiredView(view, ResourceIds.viewContainer, "field 'mViewContainer'");
        target.mImageViewWarning = Utils.findRequiredViewAsType(view, ResourceIds.imageViewWarning, "field 'mImageViewWarning'", ImageView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(view, ResourceIds.textViewTitle, "field 'mTextViewTitle'", TextView.class);
        target.mPinView2 = Utils.findRequiredViewAsType(view, ResourceIds.pinview2, "field 'mPinView2'", PinEntryView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SetNewPinActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a second unbind throw; the view fields are then
        // nulled so the activity no longer holds them.
        this.target = null;
        target.mPinView1 = null;
        target.mSeekBarPinQuality = null;
        target.mTextViewPinQuality = null;
        target.mViewContainer = null;
        target.mImageViewWarning = null;
        target.mTextViewTitle = null;
        target.mPinView2 = null;
    }
}
