/*
 * Wires three entry views of the activity's layout to navigation. The top-up view opens the
 * airtime top-up route through ARouter with the activity as context. The TV and utilities views
 * pass their routes to StringBuilderUtils.navigate. Each view is kept in a field so unbind can
 * remove its listener. The listeners are DebouncingOnClickListener instances, which suppress rapid
 * repeat clicks.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;

import app.util.StringBuilderUtils;

public class BillPaymentEntranceActivity_ViewBinding implements Unbinder {
    public BillPaymentEntranceActivity target;

    public View topUpView;

    public View tvView;

    public View utilitiesView;

    public BillPaymentEntranceActivity_ViewBinding(BillPaymentEntranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillPaymentEntranceActivity_ViewBinding(final BillPaymentEntranceActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the layout lacks this
        // id.
        view = Utils.findRequiredView(source, R.id.viewTopUp, "method 'onViewTopUpClicked'");
        topUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ARouter.getInstance().build("/airtime/top_up_airtime")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(target);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewTV, "method 'onViewTVClicked'");
        tvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                StringBuilderUtils.navigate("/quick_teller/tv_home");
            }
        });
        view = Utils.findRequiredView(source, R.id.viewUtilities, "method 'onViewUtilitiesClicked'");
        utilitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                StringBuilderUtils.navigate("/quick_teller/utilities_home");
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind may run just once; the second call sees the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture the final target parameter, so removing them stops the
        // views from keeping the activity reachable.
        topUpView.setOnClickListener(null);
        topUpView = null;
        tvView.setOnClickListener(null);
        tvView = null;
        utilitiesView.setOnClickListener(null);
        utilitiesView = null;
    }
}
