/*
 * Binds RegisterSuccessActivity's views and two debounced click handlers. Done starts the shrink
 * animation and navigates home in the same click, without waiting for the animation. The setting
 * view logs analytics and starts the security-question screen by an implicit action with request
 * code 92, whose result RegisterSuccessActivity.onActivityResult handles. unbind clears the bound
 * fields and listeners, and a second call throws.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources3.ResourceIds;
import app.analytics.AnalyticsTracker;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
    public RegisterSuccessActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    public View textViewDoneView;
    public View textViewSettingView;

    public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
        view = Utils.findRequiredView(source, ResourceIds.textViewDone, "field 'mTextViewDone' and method 'onTextViewDoneClicked'");
        target.mTextViewDone = Utils.castView(view, ResourceIds.textViewDone, "field 'mTextViewDone'", TextView.class);
        textViewDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The animation is started and navigation follows at once; nothing waits for
                // onAnimationEnd.
                target.playScaleAnim(target.mTextViewDone);
                target.navigateToHome();
            }
        });
        // Bound as a plain View with no cast, because only its visibility is changed.
        target.mLayoutTouchId = Utils.findRequiredView(source, ResourceIds.layoutTouchId, "field 'mLayoutTouchId'");
        view = Utils.findRequiredView(source, ResourceIds.textViewSetting, "method 'onTextViewSettingClicked'");
        textViewSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AnalyticsTracker.Holder.INSTANCE.logEventName("SIGN_UP_SET_SECURITY_QUESTION");
                AnalyticsTracker.Holder.INSTANCE.logViewEvent("Signup_Click_Set_security_question");
                // startActivityForResult throws when no activity handles the action, so the
                // failure is logged instead of crashing the screen.
                try {
                    Intent intent = new Intent("com.galviza.palmpartner.action.SECURITY_QUESTION");
                    // These extras configure the security-question screen: verifySecurity false
                    // and skip true.
                    intent.putExtra("verifySecurity", false);
                    intent.putExtra("skip", true);
                    // Request code 92 routes the result to the security-question branch of
                    // onActivityResult.
                    target.startActivityForResult(intent, 92);
                } catch (Exception e) {
                    Log.e(target.TAG, "onTextViewSettingClicked: ", e);
                }
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSuccessActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewMessage = null;
        target.mTextViewDone = null;
        target.mLayoutTouchId = null;

        textViewDoneView.setOnClickListener(null);
        textViewDoneView = null;
        textViewSettingView.setOnClickListener(null);
        textViewSettingView = null;
    }
}
