package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import app.res3.ViewIds;

public class CustomerQrcodeActivity_ViewBinding implements Unbinder {
    public CustomerQrcodeActivity target;

    public View backBtView;

    public CustomerQrcodeActivity_ViewBinding(CustomerQrcodeActivity target) {
        // Uses the window's decor view as the root, so every id below is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerQrcodeActivity_ViewBinding(final CustomerQrcodeActivity target, View source) {
        this.target = target;

        View view;
        target.mSaveView = c_2.a(source, ViewIds.qrcode_view, "field 'mSaveView'");
        // looked up for validation only, not kept on the target
        c_2.b(source, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
        target.mCustomerNameTv = c_2.b(source, ViewIds.customer_name, "field 'mCustomerNameTv'", TextView.class);
        target.mQrcodeIv = c_2.b(source, ViewIds.qrcode_iv, "field 'mQrcodeIv'", ImageView.class);
        view = c_2.a(source, ViewIds.back_bt, "method 'onBackClick'");
        // Kept so unbind can detach the click listener, which holds a reference to the target.
        backBtView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerQrcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call throws instead of running again.
        this.target = null;

        target.mCustomerNameTv = null;
        target.mQrcodeIv = null;

        backBtView.setOnClickListener(null);
        backBtView = null;
    }
}
