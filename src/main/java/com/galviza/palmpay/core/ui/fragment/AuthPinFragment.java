/*
 * Shows a dialog that confirms a payment with a four-digit PIN typed on an on-screen number pad.
 * KeyboardGridLayout reports each key to onNumClick or onDeleteClick, which edit the PinEntryView
 * text. When the entered-PIN listener sees four characters, it encrypts them with SecurityUtils
 * and passes the result to the host's verifyComplete with "0". The host reports a rejected PIN
 * through showFailMessage, which clears the entry and shows a red message for three seconds. In
 * touch-or-pin mode the prompt offers fingerprint instead.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.callback.VerifyFragmentCallback;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;

import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.analytics.AnalyticsTracker;
import app.base2.BaseDialogFragment;

public class AuthPinFragment extends BaseDialogFragment implements VerifyFragmentCallback, KeyboardGridLayout.NumKeyboardClickListener {
    @BindView(ViewIds.pinView)
    public PinEntryView mPinView;

    @BindView(ViewIds.textViewMessage)
    public TextView mTextViewMessage;

    @BindView(ViewIds.textViewFailMessage)
    public TextView mTextViewFailMessage;

    @BindView(ViewIds.textViewTitle)
    public TextView mTextViewTitle;

    @BindView(ViewIds.number_keyboard_content)
    public KeyboardGridLayout mKeyboardLayout;
    /**
     * Copied from the "extra_mode" argument in initViews; it decides the prompt text, and the
     * binding class reads it for the switch to fingerprint.
     */
    public int mode;
    public Unbinder unbinder;

    /**
     * Stores the mode under "extra_mode", which initViews reads back through getArguments().
     */
    public static AuthPinFragment newInstance(int mode) {
        AuthPinFragment fragment = new AuthPinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_payment_auth_pin;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void initListeners() {
        mPinView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String text) {
                // This only fires at exactly four characters, which onNumClick never exceeds. For
                // example, "123" followed by a "4" key gives "1234", which is then encrypted and
                // sent.
                if (text != null && text.length() == 4) {
                    String encodedPin = SecurityUtils.encryptPin(text);
                    PaymentAuthCallback callback = getCallback();
                    if (callback != null) {
                        // The "0" second argument marks PIN verification; the fingerprint screen
                        // passes "1".
                        callback.verifyComplete(encodedPin, "0");
                    }
                }
            }
        });
    }

    @Override
    public void close() {
        dismissDialog();
    }

    @Override
    public int initViews() {
        unbinder = ButterKnife.bind(this, rootView);
        mode = getArguments().getInt("extra_mode");
        // The PIN view is disabled, so its text changes only through onNumClick and onDeleteClick.
        mPinView.setEnabled(false);
        mKeyboardLayout.setNumKeyboardClickListener(this);
        updateMessage();

        // The title shows the host's amount string; a null host leaves the title as it is in the
        // layout.
        PaymentAuthCallback callback = getCallback();
        if (callback != null) {
            mTextViewTitle.setText(callback.getAmountString());
        }
        return 0;
    }

    public final PaymentAuthCallback getCallback() {
        return (PaymentAuthCallback) getActivity();
    }

    public final void updateMessage() {
        if (mTextViewMessage == null) {
            return;
        }
        mTextViewFailMessage.setVisibility(View.GONE);
        mTextViewMessage.setVisibility(View.VISIBLE);
        // In touch-or-pin mode the prompt invites the user to use a fingerprint instead. A tap on
        // this view is handled in the binding class.
        boolean touchOrPin = mode == PaymentAuthCallback.AUTH_MODE_TOUCH_OR_PIN;
        if (touchOrPin) {
            mTextViewMessage.setText(StringResources.core_msg_use_fingerprint);
        } else {
            mTextViewMessage.setText(StringResources.core_msg_input_pin);
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public boolean isShow() {
        return isAdded() && isVisible();
    }

    @Override
    public void showFailMessage(String msg) {
        // The entered digits are cleared before anything else, so the user retypes the PIN from
        // empty even if the views are unbound.
        mPinView.clear();
        if (mTextViewFailMessage != null) {
            mTextViewFailMessage.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_red));
            mTextViewFailMessage.setText(msg);
            mTextViewFailMessage.setVisibility(View.VISIBLE);

            // After 3000 ms, updateMessage restores the prompt and hides the failure text.
            mTextViewFailMessage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateMessage();
                }
            }, 3000);
        }
        mTextViewMessage.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onNumClick(String num) {
        String text = mPinView.getText().toString();
        // Caps the PIN at four digits. With "123", a "7" key gives "1237"; any later digit key is
        // ignored.
        if (text.length() >= 4) {
            return;
        }
        mPinView.setText(text + num);
    }

    @Override
    public void onDeleteClick() {
        String text = mPinView.getText().toString();
        // On an empty PIN this does nothing; otherwise it drops the last digit, so "12" becomes
        // "1".
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mPinView.setText(text.substring(0, text.length() - 1));
    }

    @Override public void onResume(){
        super.onResume();
        // This analytics event is logged on every resume of the dialog.
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("PAY_ORDER_BY_PIN");
    }
}
