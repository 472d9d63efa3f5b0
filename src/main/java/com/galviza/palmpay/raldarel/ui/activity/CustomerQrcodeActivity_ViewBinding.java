/*
 * Connects a CustomerQrcodeActivity to its views. The constructor looks up the required views
 * under a source view, stores them in the activity's fields, and routes back-button clicks to the
 * activity's onBackClick through a debouncing listener. unbind() undoes this by clearing those
 * fields and detaching the click listener. It works only once, because a second call finds target
 * null and throws.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class CustomerQrcodeActivity_ViewBinding implements Unbinder {
    public CustomerQrcodeActivity target;

    public View backBtView;

    public CustomerQrcodeActivity_ViewBinding(CustomerQrcodeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerQrcodeActivity_ViewBinding(final CustomerQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws an IllegalStateException that names the given
        // description when the id is not found under source, so a layout without this view fails
        // here rather than later.
        target.mSaveView = Utils.findRequiredView(source, ViewIds.qrcode_view, "field 'mSaveView'");
        // looked up for validation only, not kept on the target
        Utils.findRequiredViewAsType(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCustomerNameTv = Utils.findRequiredViewAsType(source, ViewIds.customer_name, "field 'mCustomerNameTv'", TextView.class);
        target.mQrcodeIv = Utils.findRequiredViewAsType(source, ViewIds.qrcode_iv, "field 'mQrcodeIv'", ImageView.class);
        view = Utils.findRequiredView(source, ViewIds.back_bt, "method 'onBackClick'");
        // Kept in a field so unbind() can remove the listener it sets here.
        backBtView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so one
        // tap calls onBackClick at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerQrcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() call fail the null check
        // above.
        this.target = null;

        target.mCustomerNameTv = null;
        target.mQrcodeIv = null;
        target.mSaveView = null;

        backBtView.setOnClickListener(null);
        backBtView = null;
    }
}
