/*
 * Connects a LevelPartnerActivity to its title bar and SwipeRecyclerView by looking both up as
 * required views of the expected types. unbind() clears the two fields, and a second call throws
 * because target is already null.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelTitleBarWhite;

import app.res3.ViewIds;

public class LevelPartnerActivity_ViewBinding implements Unbinder {
    public LevelPartnerActivity target;

    public LevelPartnerActivity_ViewBinding(LevelPartnerActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LevelPartnerActivity_ViewBinding(LevelPartnerActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, ViewIds.title_view, "field 'mTitleView'", ModelTitleBarWhite.class);
        // findRequiredViewAsType throws if the view is missing or cannot be cast to
        // SwipeRecyclerView.
        target.mPartnerList = Utils.findRequiredViewAsType(source, ViewIds.partnerList, "field 'mPartnerList'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        LevelPartnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() fail the null check.
        this.target = null;

        target.mTitleView = null;
        target.mPartnerList = null;

    }
}
