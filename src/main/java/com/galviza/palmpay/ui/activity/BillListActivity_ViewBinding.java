/*
 * Looks up the activity's tab layout and view pager from a root view, which is the decor view when
 * none is given, and nulls both on unbind. A second unbind throws because the target has been
 * cleared.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;

public class BillListActivity_ViewBinding implements Unbinder {
    public BillListActivity target;

    public BillListActivity_ViewBinding(BillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillListActivity_ViewBinding(BillListActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is of the wrong type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
