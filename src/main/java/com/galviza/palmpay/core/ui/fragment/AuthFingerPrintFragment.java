/*
 * Shows a dialog that asks the user to confirm a payment with a fingerprint and can hand over to
 * PIN entry. The host activity must implement PaymentAuthCallback: its amount string becomes the
 * title, and on success its verifyComplete receives the encoded order id. FingerPrintHelper
 * reports results back through the onAuthentication methods. A failure shows a red message for two
 * seconds before updateMessage restores the prompt. An error closes the dialog and, in
 * touch-or-pin mode, opens the PIN screen. Listening starts in initListeners and is stopped on
 * close, on success and when the view is destroyed.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import app.res2.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.callback.VerifyFragmentCallback;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.analytics.AnalyticsTracker;
import app.base2.BaseDialogFragment;
import app.base2.MainApplication;

import java.net.URLEncoder;

public class AuthFingerPrintFragment extends BaseDialogFragment
        implements FingerPrintHelper.AuthenticationCallback, VerifyFragmentCallback {
    @BindView(ViewIds.textViewMessage)
    public TextView mTextViewMessage;

    @BindView(ViewIds.textViewFailMessage)
    public TextView mTextViewFailMessage;

    @BindView(ViewIds.textViewTitle)
    public TextView mTextViewTitle;

    public Unbinder unbinder;
    /**
     * Created in getStyleResId rather than in the constructor, so initListeners, close and
     * onDestroyView rely on getStyleResId having run first.
     */
    public FingerPrintHelper fingerPrintHelper;
    /**
     * Read from the "extra_mode" argument in initViews and compared only against
     * PaymentAuthCallback.AUTH_MODE_TOUCH_OR_PIN.
     */
    public int mode;
    /**
     * Incremented once for each failed attempt and once for each authentication error.
     */
    public int failCount;

    /**
     * Stores the mode under "extra_mode", which initViews reads back through getArguments(), so
     * the fragment has to be created through this factory.
     */
    public static AuthFingerPrintFragment newInstance(int mode) {
        AuthFingerPrintFragment fragment = new AuthFingerPrintFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getStyleResId() {
        // Building the helper here is a side effect of the style lookup; the returned 0 is the
        // style value itself.
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_payment_auth_touchid;
    }

    @Override
    public void initListeners() {
        // Starts the sensor; each result comes back to this fragment as a
        // FingerPrintHelper.AuthenticationCallback.
        fingerPrintHelper.startListening(this);
    }

    @Override
    public void close() {
        // Stops the sensor before the dialog is dismissed.
        fingerPrintHelper.stopListening();
        dismissDialog();
    }

    @Override
    public int initViews() {
        // Binding has to come first, because updateMessage and the title line below read the bound
        // TextViews.
        unbinder = ButterKnife.bind(this, rootView);
        mode = getArguments().getInt("extra_mode");

        updateMessage();

        // The host activity is cast to PaymentAuthCallback, so a host that does not implement it
        // throws ClassCastException; the result is null when the fragment is detached.
        PaymentAuthCallback callback = getCallback();
        if (callback != null) {
            mTextViewTitle.setText(callback.getAmountString());
        }
        return 0;
    }

    public final PaymentAuthCallback getCallback() {
        return (PaymentAuthCallback) getActivity();
    }

    public final void switchToPinIfNeeded() {
        // Only touch-or-pin mode opens the PIN screen; in any other mode the caller's close leaves
        // the user with no auth dialog.
        boolean touchOrPin = mode == PaymentAuthCallback.AUTH_MODE_TOUCH_OR_PIN;
        if (touchOrPin) {
            PaymentAuthCallback callback = getCallback();
            if (callback != null) {
                callback.gotoPin();
            }
        }
    }

    public final void updateMessage() {
        // This returns early when the views are unbound, either before initViews or after
        // onDestroyView has unbound them; a delayed call from showFailMessage can arrive at that
        // point.
        if (mTextViewMessage == null) {
            return;
        }

        mTextViewMessage.setVisibility(View.VISIBLE);
        mTextViewFailMessage.setVisibility(View.GONE);
        String message = getString(StringResources.core_msg_use_touch_id);

        // In touch-or-pin mode the prompt becomes the use-PIN text, painted in the accent colour.
        // Tapping it is handled in the binding class, which closes this dialog and switches to
        // PIN.
        boolean touchOrPin = mode == PaymentAuthCallback.AUTH_MODE_TOUCH_OR_PIN;
        if (touchOrPin) {
            message = getString(StringResources.core_msg_use_pin);
            SpanUtils spanUtils = new SpanUtils()
                    .append(message)
                    .setForegroundColor(getResources().getColor(BaseColorResourceIds.base_colorAccent));
            mTextViewMessage.setText(spanUtils.create());
        } else {
            mTextViewMessage.setText(message);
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
    public void onAuthenticationError() {
        // An error ends fingerprint auth for this dialog: the dialog is closed and, in
        // touch-or-pin mode, the PIN screen takes over.
        failCount++;
        close();
        switchToPinIfNeeded();
    }

    @Override
    public void onAuthenticationFailed() {
        // Unlike an error, a failed match keeps the dialog open and the sensor listening, so the
        // user can try again.
        failCount++;
        showFailMessage(getResources().getString(StringResources.core_msg_authentication_fail));
    }

    @Override
    public void showFailMessage(String msg) {
        if (mTextViewFailMessage != null) {
            mTextViewFailMessage.setTextColor(getResources().getColor(BaseColorResourceIds.text_color_red));
            mTextViewFailMessage.setText(msg);
            mTextViewFailMessage.setVisibility(View.VISIBLE);

            // After 2000 ms, updateMessage hides the failure text and shows the prompt again.
            mTextViewFailMessage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateMessage();
                }
            }, 2000);
        }
        // The prompt stays hidden while the failure text is on screen.
        mTextViewMessage.setVisibility(View.GONE);
    }

    @Override
    public void onAuthenticationSucceeded() {
        // The sensor is stopped before the result is reported, so the order is verified at most
        // once per successful match.
        fingerPrintHelper.stopListening();

        try {
            // The order id is Base64-encoded by SecurityUtils, then URL-encoded as UTF-8, and
            // passed with "1" as the second argument; the PIN screen passes "0". Any exception,
            // including a null host, is logged and verifyComplete is skipped.
            getCallback().verifyComplete(URLEncoder.encode(SecurityUtils.encodeBase64(getCallback().getOrderId()), "utf-8"), "1");
        } catch (Exception e) {
            Log.e(tag, "onAuthenticationSucceeded: ", e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sensor and releases the bindings; once the view fields are null, a pending
        // updateMessage returns early.
        fingerPrintHelper.stopListening();
        unbinder.unbind();
    }

    @Override public void onResume(){
        super.onResume();
        // This analytics event is logged on every resume, not once per payment.
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("PAY_ORDER_BY_FINGERPRINT");
    }
}
