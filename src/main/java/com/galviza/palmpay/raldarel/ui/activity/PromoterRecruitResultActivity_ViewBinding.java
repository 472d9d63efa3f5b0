/*
 * Connects PromoterRecruitResultActivity to its layout and undoes that link later. It fills the
 * activity's result image and text fields, and it sends clicks on the done and share views to the
 * activity's onViewClick. The one-argument constructor uses the window's decor view as the root
 * for the lookups. The two-argument constructor finds each view by id and fails if a required view
 * is missing or has the wrong type. unbind may run only once: it clears the target, its fields and
 * both listeners.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class PromoterRecruitResultActivity_ViewBinding implements Unbinder {
    public PromoterRecruitResultActivity target;
    public View viewDoneTv;
    public View viewShareBtn;

    public PromoterRecruitResultActivity_ViewBinding(PromoterRecruitResultActivity target) {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public PromoterRecruitResultActivity_ViewBinding(final PromoterRecruitResultActivity target, View source) {
        this.target = target;
        target.mResultImg = Utils.findRequiredViewAsType(source, ViewIds.result_img, "field 'mResultImg'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, ViewIds.result_tv, "field 'mResultTv'", TextView.class);
        target.mResultDescTv = Utils.findRequiredViewAsType(source, ViewIds.result_desc_tv, "field 'mResultDescTv'", TextView.class);
        // The raw View is kept in viewDoneTv so that unbind can remove the click listener from the
        // same object it was set on.
        View view = Utils.findRequiredView(source, ViewIds.done_tv, "field 'mDoneTv' and method 'onViewClick'");
        TextView doneTv = Utils.castView(view, ViewIds.done_tv, "field 'mDoneTv'", TextView.class);
        viewDoneTv = view;
        // A debouncing listener drops rapid repeat taps, so onViewClick is not called twice for
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        View shareView = Utils.findRequiredView(source, ViewIds.share_bt, "field 'mShareBtn' and method 'onViewClick'");
        Button shareBtn = Utils.castView(shareView, ViewIds.share_bt, "field 'mShareBtn'", Button.class);
        viewShareBtn = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PromoterRecruitResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the null check above throws on any second call to unbind.
        this.target = null;
        target.mResultImg = null;
        target.mResultTv = null;
        target.mResultDescTv = null;
        // Removing the listeners breaks the reference from the views back to the activity through
        // the anonymous classes.
        this.viewDoneTv.setOnClickListener(null);
        this.viewDoneTv = null;
        this.viewShareBtn.setOnClickListener(null);
        this.viewShareBtn = null;
    }
}
