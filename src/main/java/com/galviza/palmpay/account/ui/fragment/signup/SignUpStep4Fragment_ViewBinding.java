/*
 * Wires SignUpStep4Fragment to its layout. The constructor looks up each required view, assigns it
 * to the fragment field with a checked type, and attaches debounced click handlers for retry,
 * skip, fingerprint set-up and security-question set-up. The fingerprint and security-question
 * handlers start activities with request codes 91 and 92, whose results come back to the
 * fragment's onActivityResult. unbind clears the fields and the listeners and may run only once.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.analytics.AnalyticsTracker;
import app.prefs.UserPrefs;

public class SignUpStep4Fragment_ViewBinding implements Unbinder {
  public SignUpStep4Fragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the fragment
   * fields are nulled.
   */
  public View viewAgain;

  public View viewSkip;

  public View viewTouchId;

  public View viewSecurityQuestion;

  public SignUpStep4Fragment_ViewBinding(final SignUpStep4Fragment target, View source) {
    this.target = target;

    target.mTextViewResult = Utils.findRequiredViewAsType(source, ResourceIds.textViewResult, "field 'mTextViewResult'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, ResourceIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    target.mLayoutNext = Utils.findRequiredViewAsType(source, ResourceIds.layoutNext, "field 'mLayoutNext'", LinearLayout.class);
    // findRequiredView throws if the id is missing, and castView then checks the type, so a layout
    // mismatch fails here rather than later.
    View view = Utils.findRequiredView(source, ResourceIds.textViewAgain, "field 'mTextViewAgain' and method 'onTextViewAgainClicked'");
    target.mTextViewAgain = Utils.castView(view, ResourceIds.textViewAgain, "field 'mTextViewAgain'", TextView.class);
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Signup_Result_Failed_Click_Try_it_again");
        SignUpActivity activity = target.getSignUpActivity();
        if (activity != null) {
          // go back to the first sign-up page and start over
          activity.getSupportFragmentManager().popBackStack(null, 1);
          // The same completeInfo flag that chooses the fragment's success wording also chooses
          // which page the retry starts from.
          if (activity.completeInfo) {
            activity.showStep22Fragment();
          } else {
            activity.showSecondStep();
          }
        }
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textViewSkip, "field 'mTextViewSkip' and method 'onTextViewSkipClicked'");
    target.mTextViewSkip = Utils.castView(view, ResourceIds.textViewSkip, "field 'mTextViewSkip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Skip leaves the flow straight away, without requiring either optional set-up.
        target.goHome();
      }
    });
    target.mImageViewResult = Utils.findRequiredViewAsType(source, ResourceIds.imageViewResult, "field 'mImageViewResult'", ImageView.class);
    target.mProgressBar = Utils.findRequiredView(source, ResourceIds.progressBar, "field 'mProgressBar'");
    target.mViewContainer = Utils.findRequiredView(source, ResourceIds.viewContainer, "field 'mViewContainer'");
    view = Utils.findRequiredView(source, ResourceIds.textViewTouchId, "field 'mTextViewTouchId' and method 'onTextViewTouchIdClicked'");
    target.mTextViewTouchId = Utils.castView(view, ResourceIds.textViewTouchId, "field 'mTextViewTouchId'", TextView.class);
    viewTouchId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Once fingerprint login is enabled, clicks on this row do nothing.
        if (!UserPrefs.getInstance().isTouchIdEnabled()) {
          FragmentActivity activity = target.getActivity();
          int sdkInt = Build.VERSION.SDK_INT;
          boolean hasEnrolledFingerprints = false;
          // M is the first API level with FingerprintManager.
          if (sdkInt >= Build.VERSION_CODES.M) {
            FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
            if (manager != null && manager.hasEnrolledFingerprints()) {
              hasEnrolledFingerprints = true;
            }
          }
          if (!hasEnrolledFingerprints) {
            // no fingerprint enrolled yet: send the user to the system settings
            ToastUtils.showLong(StringResources.core_msg_enroll_fingerprint);
            try {
              // ACTION_FINGERPRINT_ENROLL exists from API 28 (above O_MR1); older versions open
              // the general security settings instead.
              String action = Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 ? Settings.ACTION_FINGERPRINT_ENROLL
                  : Settings.ACTION_SECURITY_SETTINGS;
              Intent intent = new Intent(action);
              // NEW_TASK lets the settings screen start as its own task.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              target.getActivity().startActivity(intent);
            } catch (Exception e) {
              // A launch failure, such as no activity handling the action, is only logged, and the
              // toast remains the user's only feedback.
              Log.e(target.tag, "onTextViewTouchIdClicked1: ", e);
            }
          } else {
            AnalyticsTracker.Holder.INSTANCE.logEventName("SIGN_UP_SET_TOUCH_ID");
            try {
              // Launched by action name. extra_mode 2 is passed to the authentication screen, and
              // request code 91 routes its result to the fingerprint branch of the fragment's
              // onActivityResult.
              Intent intent = new Intent("com.galviza.palmpartner.action.AUTHENTICATION");
              intent.putExtra("extra_mode", 2);
              target.startActivityForResult(intent, 91);
            } catch (Exception e) {
              Log.e(target.tag, "onTextViewTouchIdClicked2: ", e);
            }
          }
        }
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.textViewSecurityQuestion, "field 'mTextViewSecurityQuestion' and method 'onTextViewSecurityQuestionClicked'");
    target.mTextViewSecurityQuestion = Utils.castView(view, ResourceIds.textViewSecurityQuestion, "field 'mTextViewSecurityQuestion'", TextView.class);
    viewSecurityQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AnalyticsTracker.Holder.INSTANCE.logEventName("SIGN_UP_SET_SECURITY_QUESTION");
        try {
          // verifySecurity false is passed to the question screen, and request code 92 routes its
          // result to the security-question branch of onActivityResult.
          Intent intent = new Intent("com.galviza.palmpartner.action.SECURITY_QUESTION");
          intent.putExtra("verifySecurity", false);
          target.startActivityForResult(intent, 92);
        } catch (Exception e) {
          // A launch failure is only logged, and the row stays visible.
          Log.e(target.tag, "onTextViewSecurityQuestionClicked: ", e);
        }
      }
    });
  }

  @Override
  public void unbind() {
    SignUpStep4Fragment target = this.target;
    // target is nulled before clearing, so a second unbind call throws instead of clearing again.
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

    // Detaching the listeners means the views no longer reach the fragment through the anonymous
    // handlers, which capture target.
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
