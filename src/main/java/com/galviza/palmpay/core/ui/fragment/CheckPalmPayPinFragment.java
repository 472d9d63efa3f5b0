/*
 * Lets the user confirm a payment by typing a four-character PIN on an in-screen number pad or,
 * when the device supports it and the user has enabled it, by fingerprint. Key presses from
 * KeyboardGridLayout build up the text of a PinEntryView, and once it holds four characters the
 * PIN is encrypted and sent to the host activity through PayVerificationCallback. A successful
 * fingerprint instead sends the verifyParam argument, Base64-encoded and then URL-encoded.
 * Fingerprint listening starts in onResume and stops in onPause or after an authentication error,
 * and it runs only while fingerPrintHelper is non-null.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.core.callback.PayVerificationCallback;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;

import java.net.URLEncoder;

/**
 * 验证支付秘钥
 */
public class CheckPalmPayPinFragment extends BaseFragment implements KeyboardGridLayout.NumKeyboardClickListener, FingerPrintHelper.AuthenticationCallback {

    @BindView(ViewIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ViewIds.pinView)
    public PinEntryView mPinView;
    @BindView(ViewIds.number_keyboard_content)
    public KeyboardGridLayout mNumberKeyboardContent;
    @BindView(ViewIds.touchIdView)
    public View mTouchIdView;

    public Unbinder unbinder;
    /**
     * Stays null when fingerprint is unavailable or disabled, which is how onResume and onPause
     * know to skip listening.
     */
    public FingerPrintHelper fingerPrintHelper;
    /**
     * Read from the "param1" argument in onCreate, and null when no arguments were given.
     */
    public String verifyParam;


    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_check_palm_pay_pin;
    }

    @Override
    public int getStyleResId() {
        // Relies on mTextViewMessage and mTouchIdView already being bound by getTitleResId, or the
        // setText calls throw NullPointerException. The fallback branch hides the icon but keeps
        // its space, and it drops the helper.
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        //检测设备是否支持touchId
        if (fingerPrintHelper.isFingerprintAvailable() && UserPrefs.getInstance().isTouchIdEnabled()) {
            mTextViewMessage.setText(StringResources.core_msg_use_pin_or_touchid);
        } else {
            mTouchIdView.setVisibility(View.INVISIBLE);
            mTextViewMessage.setText(StringResources.core_msg_input_pin);
            fingerPrintHelper = null;
        }
        return 0;
    }

    @Override
    public void initViews() {
        // Disabled here; its text is changed by onNumClick and onDeleteClick.
        mPinView.setEnabled(false);
        mPinView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // Any length other than exactly four is ignored, so a partial PIN never reaches
                // the activity.
                if (pin == null || pin.length() != 4) {
                    return;
                }

                // Encryption failures and a host that does not implement PayVerificationCallback
                // (ClassCastException) are both caught and only logged; the 7 is passed through as
                // given.
                try {
                    ((PayVerificationCallback) getActivity())
                            .verifyPayMethod(SecurityUtils.encryptPin(pin), 7);
                } catch (Exception e) {
                    Log.e(tag, "onPinEntered: ", e);
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        // Binds the annotated views and attaches this fragment as the keypad listener; the
        // unbinder stored here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mNumberKeyboardContent.setNumKeyboardClickListener(this);
        return 0;
    }

    @Override
    public void onNumClick(String num) {
        String pin = mPinView.getText().toString();
        // Caps the text at four characters: with "123" a press of 4 gives "1234", and further
        // presses are dropped.
        if (pin.length() < 4) {
            mPinView.setText(pin + num);
        }
    }

    @Override
    public void onDeleteClick() {
        String pin = mPinView.getText().toString();
        // Deleting from an empty PIN does nothing, which avoids a substring failure; otherwise the
        // last character is removed, so "1234" becomes "123".
        if (TextUtils.isEmpty(pin)) {
            return;
        }

        mPinView.setText(pin.substring(0, pin.length() - 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fingerPrintHelper != null) {
            fingerPrintHelper.startListening(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAuthenticationError() {
        // A hard error falls back to PIN entry: the prompt and the icon switch to PIN-only, and
        // listening stops.
        mTextViewMessage.setText(StringResources.core_msg_input_pin);
        mTouchIdView.setVisibility(View.INVISIBLE);
        ToastUtils.showLong(StringResources.core_msg_authentication_fail);
        if (fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        ToastUtils.showLong(StringResources.core_msg_authentication_fail);
        //认证失败摇晃
        // Shakes the fingerprint icon for 800 ms. The offsets shrink from 25 to 6 and end at 0, so
        // the view returns to where it started.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTouchIdView, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animatorSet.playTogether(animator);
        animatorSet.start();
    }

    @Override
    public void onAuthenticationSucceeded() {
        try {
            ((PayVerificationCallback) getActivity())
                    .verifyPayMethod(URLEncoder.encode(SecurityUtils.encodeBase64(verifyParam), "utf-8"), Integer.MAX_VALUE);
            CommonUtils.vibrate();
        } catch (Exception e) {
            Log.e(tag, "onAuthenticationSucceeded: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            verifyParam = getArguments().getString("param1");
        }
    }
}
