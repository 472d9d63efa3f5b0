/*
 * Connects a sign-up fragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches click handlers, and unbind reverses this. The
 * sign-up button calls back into the fragment, the login button opens the login route and closes
 * the host activity, and the close button hides the agreement panel, adds the reading time to a
 * shared timer and publishes the total as a parameter. The three click views are kept in fields so
 * unbind can detach their listeners.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.resources3.ResourceIds;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

public class SignUpStep1Fragment_ViewBinding implements Unbinder {
    public SignUpStep1Fragment target;

    public View viewTextViewClose;

    public View viewTextViewLogin;

    public View viewTextViewSignUp;

    /**
     * source is the root view searched for every id; target must be non-null because its fields
     * are assigned straight away.
     */
    public SignUpStep1Fragment_ViewBinding(final SignUpStep1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the member in that error.
        target.mMobileEditView = Utils.findRequiredViewAsType(source, ResourceIds.mobileEditView, "field 'mMobileEditView'", MobileEditView.class);
        View view = Utils.findRequiredView(source, ResourceIds.textViewSignUp,
                "field 'mTextViewSignUp' and method 'onTextViewSignUpClicked'");
        target.mTextViewSignUp = Utils.castView(view, ResourceIds.textViewSignUp,
                "field 'mTextViewSignUp'", StateListTextView.class);
        viewTextViewSignUp = view;
        // The debouncing listener ignores clicks repeated in quick succession, so a double tap
        // does not start sign-up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTextViewSignUpClicked();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.textViewLogin,
                "field 'mTextViewLogin' and method 'onTextViewLoginClicked'");
        target.mTextViewLogin = Utils.castView(view, ResourceIds.textViewLogin,
                "field 'mTextViewLogin'", TextView.class);
        viewTextViewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Opens the login route and then finishes the host activity, so this sign-up
                // activity does not stay in the stack behind login.
                ARouter.getInstance().build("/account/login").navigation();
                target.getActivity().finish();
            }
        });
        target.mViewSmsCode = Utils.findRequiredViewAsType(source, ResourceIds.viewSmsCode, "field 'mViewSmsCode'", TitleEditView.class);
        target.mViewInviterPhone = Utils.findRequiredViewAsType(source, ResourceIds.viewInviterPhone, "field 'mViewInviterPhone'", TitleEditView.class);
        target.mViewInvitationCode = Utils.findRequiredViewAsType(source, ResourceIds.viewInvitationCode, "field 'mViewInvitationCode'", TitleEditView.class);
        target.mWebView1 = Utils.findRequiredViewAsType(source, ResourceIds.webView1, "field 'mWebView1'", WebView.class);
        target.mWebView2 = Utils.findRequiredViewAsType(source, ResourceIds.webView2, "field 'mWebView2'", WebView.class);
        target.mViewAgreement = Utils.findRequiredView(source, ResourceIds.viewAgreement, "field 'mViewAgreement'");
        target.mTextViewAgreement = Utils.findRequiredViewAsType(source, ResourceIds.textViewAgreement, "field 'mTextViewAgreement'", TextView.class);
        // The close view is looked up only for its click handler and is not stored on the
        // fragment.
        view = Utils.findRequiredView(source, ResourceIds.textViewClose, "method 'onViewCloseClicked'");
        viewTextViewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mViewAgreement.setVisibility(View.GONE);
                // Accumulate the time spent reading the terms
                EventTimer eventTimer = EventTimer.EventTimerHolder.instance;
                // The end time is recorded in milliseconds under the end_ key for this timer name
                // before the elapsed seconds are read.
                eventTimer.counts.put("end_KEY_READ_TERM", System.currentTimeMillis());
                long elapsed = eventTimer.elapsedSeconds("KEY_READ_TERM");
                // Reading time adds up over every close. This is null on the first close, so the
                // elapsed time is stored as is. Later closes add to it, e.g. 3 then 2 (seconds) gives
                // 5.
                Long duration = eventTimer.counts.get("duration_KEY_READ_TERM");
                if (duration != null) {
                    eventTimer.counts.put("duration_KEY_READ_TERM", duration + elapsed);
                } else {
                    eventTimer.counts.put("duration_KEY_READ_TERM", elapsed);
                }
                Long total = EventTimer.EventTimerHolder.instance.counts.get("duration_KEY_READ_TERM");
                // Reads the running total back; a missing entry counts as 0.
                long totalDuration = total != null ? total.longValue() : 0L;
                ParamStore paramStore = ParamStore.ParamStoreHolder.instance;
                String durationText = String.valueOf(totalDuration);
                // The total is published as a decimal string and replaces any earlier value, so
                // after closes of 3 and 2 seconds the parameter holds "5".
                paramStore.values.put("PARAM_AGGREMENT_READ_DURATION", durationText);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpStep1Fragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views of the released layout.
        target.mMobileEditView = null;
        target.mTextViewSignUp = null;
        target.mTextViewLogin = null;
        target.mViewSmsCode = null;
        target.mViewInviterPhone = null;
        target.mViewInvitationCode = null;
        target.mWebView1 = null;
        target.mWebView2 = null;
        target.mViewAgreement = null;
        target.mTextViewAgreement = null;

        // Removing the listeners also drops the anonymous handlers, which hold the fragment as
        // target.
        viewTextViewSignUp.setOnClickListener(null);
        viewTextViewSignUp = null;
        viewTextViewLogin.setOnClickListener(null);
        viewTextViewLogin = null;
        viewTextViewClose.setOnClickListener(null);
        viewTextViewClose = null;
    }
}
