package com.galviza.palmpay.account.ui.fragment.signup;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.util.ToastUtils;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.analytics.AnalyticsTracker;
import app.prefs.UserPrefs;

/**
 * The clickable views are kept in fields so that unbind can remove their listeners.
 */
public class SignUpStep4Fragment_ViewBinding implements Unbinder {
  public SignUpStep4Fragment target;

  public View viewAgain;

  public View viewSkip;

  public View viewTouchId;

  public View viewSecurityQuestion;

  public SignUpStep4Fragment_ViewBinding(final SignUpStep4Fragment target, View source) {
    this.target = target;

    target.mTextViewResult = c_2.b(source, ResourceIds.textViewResult, "field 'mTextViewResult'", TextView.class);
    target.mTextViewMessage = c_2.b(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    target.mLayoutNext = c_2.b(source, ResourceIds.layoutNext, "field 'mLayoutNext'", LinearLayout.class);
    View view = c_2.a(source, ResourceIds.textViewAgain, "field 'mTextViewAgain' and method 'onTextViewAgainClicked'");
    target.mTextViewAgain = c_2.a(view, ResourceIds.textViewAgain, "field 'mTextViewAgain'", TextView.class);
    viewAgain = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Signup_Result_Failed_Click_Try_it_again");
        SignUpActivity activity = target.getSignUpActivity();
        if (activity != null) {
          // go back to the first sign-up page and start over
          activity.getSupportFragmentManager().a(null, 1);
          // Restarts the same flow the user came from, keyed on completeInfo.
          if (activity.completeInfo) {
            activity.startCompleteInfo();
          } else {
            activity.startSignUp();
          }
        }
      }
    });
    view = c_2.a(source, ResourceIds.textViewSkip, "field 'mTextViewSkip' and method 'onTextViewSkipClicked'");
    target.mTextViewSkip = c_2.a(view, ResourceIds.textViewSkip, "field 'mTextViewSkip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        // Skip goes home at once, leaving touch ID and security question unset.
        target.goHome();
      }
    });
    target.mImageViewResult = c_2.b(source, ResourceIds.imageViewResult, "field 'mImageViewResult'", ImageView.class);
    target.mProgressBar = c_2.a(source, ResourceIds.progressBar, "field 'mProgressBar'");
    target.mViewContainer = c_2.a(source, ResourceIds.viewContainer, "field 'mViewContainer'");
    view = c_2.a(source, ResourceIds.textViewTouchId, "field 'mTextViewTouchId' and method 'onTextViewTouchIdClicked'");
    target.mTextViewTouchId = c_2.a(view, ResourceIds.textViewTouchId, "field 'mTextViewTouchId'", TextView.class);
    viewTouchId = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        // Clicks do nothing while touch ID is already enabled.
        if (!UserPrefs.getInstance().isTouchIdEnabled()) {
          b.l.a.c_2 activity = target.getActivity();
          int sdkInt = Build.VERSION.SDK_INT;
          boolean hasEnrolledFingerprints = false;
          // 23 is API M, the first level with FingerprintManager.
          if (sdkInt >= 23) {
            FingerprintManager manager = b.h.h.a.b_2.a(activity);
            if (manager != null && manager.hasEnrolledFingerprints()) {
              hasEnrolledFingerprints = true;
            }
          }
          if (!hasEnrolledFingerprints) {
            // no fingerprint enrolled yet: send the user to the system settings
            ToastUtils.showLong(StringResources.core_msg_enroll_fingerprint);
            try {
              // Above API 27 the fingerprint enrolment screen is opened; older versions get the
              // general security settings.
              String action = Build.VERSION.SDK_INT > 27 ? "android.settings.FINGERPRINT_ENROLL"
                  : "android.settings.SECURITY_SETTINGS";
              Intent intent = new Intent(action);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              target.getActivity().startActivity(intent);
            } catch (Exception e) {
              Log.e(target.TAG, "onTextViewTouchIdClicked1: ", e);
            }
          } else {
            AnalyticsTracker.Holder.INSTANCE.logEvent("SIGN_UP_SET_TOUCH_ID");
            try {
              Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
              intent.putExtra("extra_mode", 2);
              // 91 must match the touch ID branch in SignUpStep4Fragment.onActivityResult.
              target.startActivityForResult(intent, 91);
            } catch (Exception e) {
              Log.e(target.TAG, "onTextViewTouchIdClicked2: ", e);
            }
          }
        }
      }
    });
    view = c_2.a(source, ResourceIds.textViewSecurityQuestion, "field 'mTextViewSecurityQuestion' and method 'onTextViewSecurityQuestionClicked'");
    target.mTextViewSecurityQuestion = c_2.a(view, ResourceIds.textViewSecurityQuestion, "field 'mTextViewSecurityQuestion'", TextView.class);
    viewSecurityQuestion = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        AnalyticsTracker.Holder.INSTANCE.logEvent("SIGN_UP_SET_SECURITY_QUESTION");
        try {
          Intent intent = new Intent("com.galviza.palmpartner.action.SECURITY_QUESTION");
          intent.putExtra("verifySecurity", false);
          // 92 must match the security question branch in SignUpStep4Fragment.onActivityResult.
          target.startActivityForResult(intent, 92);
        } catch (Exception e) {
          Log.e(target.TAG, "onTextViewSecurityQuestionClicked: ", e);
        }
      }
    });
  }

  /**
   * May run only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    SignUpStep4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewResult = null;
    target.mTextViewMessage = null;
    target.mLayoutNext = null;
    target.mTextViewAgain = null;
    target.mTextViewSkip = null;
    target.mImageViewResult = null;
    target.mProgressBar = null;
    target.mViewContainer = null;
    target.mTextViewTouchId = null;
    target.mTextViewSecurityQuestion = null;

    // The listeners capture the fragment, so removing them lets the views outlive it without
    // holding it.
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewTouchId.setOnClickListener(null);
    viewTouchId = null;
    viewSecurityQuestion.setOnClickListener(null);
    viewSecurityQuestion = null;
  }
}
