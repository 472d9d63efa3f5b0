/*
 * Connects SupporterAgreementActivity to its layout. It fills the activity's WebView and progress
 * bar fields. A tap on disagree finishes the activity without any request, and a tap on agree
 * calls requestAgreement. unbind may run only once: it clears the target, its fields and both
 * click listeners.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res3.ViewIds;

public class SupporterAgreementActivity_ViewBinding implements Unbinder {
    public SupporterAgreementActivity target;
    public View viewAgree;
    public View viewDisagree;

    public SupporterAgreementActivity_ViewBinding(SupporterAgreementActivity target) {
        // Using the window's decor view lets the lookups reach every view in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SupporterAgreementActivity_ViewBinding(final SupporterAgreementActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, ViewIds.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, ViewIds.progressBar, "field 'mProgressBar'", ProgressBar.class);
        // Disagree has no field in the activity. The view is kept here only so unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, ViewIds.textViewDisagree, "method 'onTextViewDisagreeClicked'");
        this.viewDisagree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Disagreeing finishes without setting a result, so the caller does not get
                // RESULT_OK.
                target.finish();
            }
        });
        View agreeView = Utils.findRequiredView(source, ViewIds.textViewAgree, "method 'onTextViewAgreeClicked'");
        this.viewAgree = agreeView;
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Debouncing stops a quick double tap from sending two agreement requests.
                target.requestAgreement();
            }
        });
    }

    @Override
    public void unbind() {
        SupporterAgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the null check above throws on any second call to unbind.
        this.target = null;
        target.mWebView = null;
        target.mProgressBar = null;
        this.viewDisagree.setOnClickListener(null);
        this.viewDisagree = null;
        this.viewAgree.setOnClickListener(null);
        this.viewAgree = null;
    }
}
