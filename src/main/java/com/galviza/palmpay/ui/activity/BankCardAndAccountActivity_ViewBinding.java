/*
 * Assigns the activity's title bar, tab layout and view pager from a root view, which is the
 * window's decor view when none is given, and nulls all three on unbind. A second unbind throws
 * because the target is already null.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelTitleBarWhite;

public class BankCardAndAccountActivity_ViewBinding implements Unbinder {
    public BankCardAndAccountActivity target;

    public BankCardAndAccountActivity_ViewBinding(BankCardAndAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCardAndAccountActivity_ViewBinding(BankCardAndAccountActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the
        // activity's setupView can use these fields without null checks.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'mTitleBar'", ModelTitleBarWhite.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BankCardAndAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
