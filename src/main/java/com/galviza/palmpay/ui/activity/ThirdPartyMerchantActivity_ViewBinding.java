/*
 * Wires the activity's three views and two buttons from a root view, and undoes that wiring in
 * unbind. Both buttons feed the same onViewClick, which tells them apart by view id. The button
 * views are kept in fields so unbind can remove their listeners.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class ThirdPartyMerchantActivity_ViewBinding implements Unbinder {
    public ThirdPartyMerchantActivity target;

    public View closeBtView;
    public View backBtView;

    /**
     * With no root given, lookup starts from the window's decor view, so the content view must
     * already be set.
     */
    public ThirdPartyMerchantActivity_ViewBinding(ThirdPartyMerchantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThirdPartyMerchantActivity_ViewBinding(final ThirdPartyMerchantActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebView'", WebView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.close_bt, "method 'onViewClick'");
        closeBtView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // on close or back is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_bt, "method 'onViewClick'");
        backBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdPartyMerchantActivity target = this.target;
        // A second unbind is an error, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means onBackPressed and onDestroy see a null WebView after
        // unbind and skip their WebView work.
        target.mWebView = null;
        target.mTitleTv = null;
        target.mProgressBar = null;

        closeBtView.setOnClickListener(null);
        closeBtView = null;
        backBtView.setOnClickListener(null);
        backBtView = null;

    }
}
