/*
 * Runs the PIN step of the authentication screen hosted by AuthenticationActivity. Keypad taps
 * build up a four-character PIN in the PinEntryView. When the PIN is complete, it is encrypted and
 * sent to one of two checks: an order-bound check if the activity holds an order number, or a
 * plain PIN check otherwise. The result handlers either continue to the touch ID fragment, finish
 * the activity with a result, or show a failure message that clears itself after one second. View
 * binding and the mode argument are set up in getTitleResId, and initViews and updateMessage rely
 * on both.
 */
package com.galviza.palmpay.account.ui.fragment.auth;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderReq;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.account.ui.flow.auth.AuthPinCheckSubscriber;
import app.account.ui.flow.auth.AuthPinVerifySubscriber;
import app.merchant.api.ApiClient;
import app.base2.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthPinFragment extends BaseFragment {

    @BindView(ResourceIds.pinView)
    public PinEntryView mPinView;
    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewFailMessage)
    public TextView mTextViewFailMessage;

    public Unbinder unbinder;

    /**
     * Read from the "extra_mode" argument. Mode 0 shows a touch ID link in the message. Mode 1
     * sends a successful PIN check on to the touch ID fragment. Any other value finishes the
     * activity with the result.
     */
    public int mode;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_auth_pin;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        // Binding fills mPinView and both TextViews. Every method below and initViews use those
        // fields. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Bundle.getInt returns 0 when the key is absent, so a missing argument acts as mode 0.
        mode = getArguments().getInt("extra_mode");
        mPinView.setEnabled(false);
        updateMessage();
        return 0;
    }

    @Override
    public void initViews() {
        mPinView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // The listener can fire with a partial or null PIN. Only exactly four characters
                // go on to a server check.
                if (null == pin || pin.length() != 4) {
                    return;
                }
                //用这个pin校验订单
                AuthenticationActivity activity = (AuthenticationActivity) getActivity();
                // An order number on the host activity selects the order-bound check; an empty or
                // missing one falls back to the plain PIN check.
                if (null != activity && !TextUtils.isEmpty(activity.orderNumber)) {
                    String orderNumber = activity.orderNumber;
                    CheckPinTouchWithOrderReq req = new CheckPinTouchWithOrderReq();
                    req.orderNo = orderNumber;
                    // The PIN is only ever sent encrypted. Flag "0" marks the payload as a PIN,
                    // whereas the touch ID fragment sends "1".
                    req.payPinOrTouch = SecurityUtils.encryptPin(pin);
                    req.payPinOrTouchFlag = "0";
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread so the subscriber can update this fragment's views.
                    ApiClient.Holder.INSTANCE.apiService.checkPinTouchWithOrder(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthPinCheckSubscriber(AuthPinFragment.this));
                } else {
                    ApiClient.Holder.INSTANCE.apiService.checkPin(SecurityUtils.encryptPin(pin)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthPinVerifySubscriber(AuthPinFragment.this));
                }
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        // Each keypad key carries its digit as its tag. For example, text "12" plus a key tagged
        // "7" becomes "127", and that fourth character triggers the entered listener.
        String tag = (String) view.getTag();
        String input = mPinView.getText().toString();
        // A digit is appended only while the current text is shorter than 4 characters.
        if (null != input && input.length() >= 4) {
            return;
        }
        mPinView.setText(input + tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. A delayed updateMessage posted by showFailMessage then
        // hits the null check and returns without touching views.
        unbinder.unbind();
    }

    public final void updateMessage() {
        // Guards calls made after onDestroyView has cleared the bindings.
        if (null == mTextViewMessage) {
            return;
        }
        mTextViewMessage.setVisibility(View.VISIBLE);
        mTextViewFailMessage.setVisibility(View.GONE);
        String msg = getString(StringResources.ac_input_pin);
        // Mode 0 replaces the "input PIN" text with a blue touch ID prompt. That prompt is
        // tappable through the binding's message click handler.
        boolean supportTouchId = mode == 0;
        if (supportTouchId) {
            SpannableStringBuilder sb = new SpanUtils()
                    .append(getString(StringResources.ac_use_touch_id))
                    .setForegroundColor(getResources().getColor(ColorResources.base_blue_color))
                    .create();
            mTextViewMessage.setText(sb);
        } else {
            mTextViewMessage.setText(msg);
        }
    }

    public final void showFailMessage(String errMsg) {
        if (null != mTextViewFailMessage) {
            mTextViewFailMessage.setTextColor(getResources().getColor(ColorResources.base_color_fail));
            mTextViewFailMessage.setText(errMsg);
            mTextViewFailMessage.setVisibility(View.VISIBLE);
            // After 1000 ms, updateMessage restores the normal message and hides this failure text
            // again.
            mTextViewFailMessage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateMessage();
                }
            }, 1000);
            mTextViewMessage.setVisibility(View.GONE);
        }
    }

    // Called with the outcome of the PIN check.
    public final void handleAuthResult(String result, boolean success) {
        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        if (null == activity) {
            return;
        }
        // A failed check cancels and closes the whole activity rather than letting the user retry
        // here.
        if (success) {
            int currentMode = this.mode;
            // Mode 1 goes on to touch ID after the PIN, and its result is not passed along. Every
            // other mode returns the server result with success set to true.
            if (currentMode == 1) {
                activity.showTouchIdFragment(currentMode);
            } else {
                activity.finishWithResult(result, true);
            }
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
