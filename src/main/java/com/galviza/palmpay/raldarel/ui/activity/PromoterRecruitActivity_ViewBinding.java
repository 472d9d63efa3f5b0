/*
 * Connects the recruit screen's fields to views found in a source view and routes clicks from the
 * two list views and the apply button to onViewClick. Each click goes through a
 * DebouncingOnClickListener, and those three views are kept so unbind can detach their listeners.
 * unbind clears every assigned field and listener and can run only once per binding.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.res3.ViewIds;

/**
 * ButterKnife binding for PromoterRecruitActivity; ButterKnife.bind in setupView creates it, and
 * unbind undoes it.
 */
public class PromoterRecruitActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind call detects this and throws.
     */
    public PromoterRecruitActivity target;

    public View recruitListTitleView;
    public View recruitListView;
    public View applyBtnView;

    public PromoterRecruitActivity_ViewBinding(PromoterRecruitActivity target) {
        // Uses the window decor view as the root, so every required id must exist anywhere in the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PromoterRecruitActivity_ViewBinding(final PromoterRecruitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, ViewIds.recruit_list_title_view, "field 'mRecruitTitleView' and method 'onViewClick'");
        target.mRecruitTitleView = Utils.castView(view, ViewIds.recruit_list_title_view, "field 'mRecruitTitleView'", ViewGroup.class);
        recruitListTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.recruit_list_view, "field 'mRecruitListView' and method 'onViewClick'");
        target.mRecruitListView = Utils.castView(view, ViewIds.recruit_list_view, "field 'mRecruitListView'", ViewGroup.class);
        recruitListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Requires recruit_1 in the layout; the found view stays in this local and is not assigned
        // to the target.
        ViewGroup recruit1View = Utils.findRequiredViewAsType(source, ViewIds.recruit_1, "field 'mRecruit1View'", ViewGroup.class);
        target.mName1Tv = Utils.findRequiredViewAsType(source, ViewIds.name_1, "field 'mName1Tv'", TextView.class);
        target.mTime1Tv = Utils.findRequiredViewAsType(source, ViewIds.time_1, "field 'mTime1Tv'", TextView.class);
        target.mRecruit2View = Utils.findRequiredViewAsType(source, ViewIds.recruit_2, "field 'mRecruit2View'", ViewGroup.class);
        target.mName2Tv = Utils.findRequiredViewAsType(source, ViewIds.name_2, "field 'mName2Tv'", TextView.class);
        target.mTime2Tv = Utils.findRequiredViewAsType(source, ViewIds.time_2, "field 'mTime2Tv'", TextView.class);
        target.dividerView = Utils.findRequiredView(source, ViewIds.divider_view, "field 'dividerView'");
        target.mMobileEditView = Utils.findRequiredViewAsType(source, ViewIds.mobileEditView, "field 'mMobileEditView'", MobileEditView.class);
        target.mTitleEditViewSms = Utils.findRequiredViewAsType(source, ViewIds.titleEditViewSms, "field 'mTitleEditViewSms'", TitleEditView.class);
        view = Utils.findRequiredView(source, ViewIds.apply_btn, "field 'mApplyBtn' and method 'onViewClick'");
        target.mApplyBtn = Utils.castView(view, ViewIds.apply_btn, "field 'mApplyBtn'", Button.class);
        applyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PromoterRecruitActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind after the first cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecruitTitleView = null;
        target.mRecruitListView = null;
        target.mName1Tv = null;
        target.mTime1Tv = null;
        target.mRecruit2View = null;
        target.mName2Tv = null;
        target.mTime2Tv = null;
        target.dividerView = null;
        target.mMobileEditView = null;
        target.mTitleEditViewSms = null;
        target.mApplyBtn = null;

        // Listeners are removed from the saved views, not target fields, because those fields were
        // just nulled.
        recruitListTitleView.setOnClickListener(null);
        recruitListTitleView = null;
        recruitListView.setOnClickListener(null);
        recruitListView = null;
        applyBtnView.setOnClickListener(null);
        applyBtnView = null;
    }
}
