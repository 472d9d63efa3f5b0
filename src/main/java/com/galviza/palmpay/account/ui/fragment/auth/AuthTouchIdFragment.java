/*
 * Runs the fingerprint step of the authentication screen hosted by AuthenticationActivity. A
 * FingerPrintHelper is created in getStyleResId, starts listening in initViews with this fragment
 * as the callback, and stops in onDestroyView. An error callback falls back to the PIN fragment in
 * mode 0. A failed match shows a failure message for one second. On success, the fragment either
 * sends an order-bound check carrying the encrypted order number or, with no order, finishes the
 * activity as successful straight away.
 */
package com.galviza.palmpay.account.ui.fragment.auth;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.core.bean.account.CheckPinTouchWithOrderReq;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.account.ui.flow.auth.AuthTouchIdSubscriber;
import app.merchant.api.ApiClient;
import app.base2.BaseFragment;
import app.base2.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

public class AuthTouchIdFragment extends BaseFragment implements FingerPrintHelper.AuthenticationCallback {

    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewFailMessage)
    public TextView mTextViewFailMessage;

    public Unbinder unbinder;
    /**
     * Created in getStyleResId. initViews and onDestroyView call it, so it must exist before
     * either of them runs.
     */
    public FingerPrintHelper fingerPrintHelper;
    public int mode;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_auth_touch_id;
    }

    @Override
    public int getStyleResId() {
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        return 0;
    }

    @Override
    public int getTitleResId() {
        unbinder = ButterKnife.bind(this, rootView);
        // Bundle.getInt yields 0 for a missing key, which means mode 0.
        mode = getArguments().getInt("extra_mode");
        updateMessage();
        return 0;
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type, instead of
     * failing on a cast.
     */
    public final AuthenticationActivity getAuthenticationActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            return (AuthenticationActivity) activity;
        }
        return null;
    }

    public final void switchToPin() {
        // Only mode 0 can switch to the PIN screen. In other modes this call does nothing, so an
        // error leaves this screen in place.
        boolean supportTouchId = mode == 0;
        if (supportTouchId) {
            AuthenticationActivity activity = getAuthenticationActivity();
            if (null != activity) {
                activity.showPinFragment(mode);
            }
        }
    }

    @Override
    public void initViews() {
        // This fragment receives the error, failed and succeeded callbacks.
        fingerPrintHelper.startListening(this);
    }

    public final void updateMessage() {
        if (null == mTextViewMessage) {
            return;
        }
        mTextViewMessage.setVisibility(View.VISIBLE);
        mTextViewFailMessage.setVisibility(View.GONE);
        boolean supportTouchId = mode == 0;
        String msg = getString(StringResources.ac_msg_use_touch_id);
        if (supportTouchId) {
            SpannableStringBuilder sb = new SpanUtils()
                    .append(getString(StringResources.ac_msg_use_pin))
                    .setForegroundColor(getResources().getColor(ColorResources.base_blue_color))
                    .create();
            mTextViewMessage.setText(sb);
        } else {
            mTextViewMessage.setText(msg);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listening is stopped before the views are unbound.
        fingerPrintHelper.stopListening();
        unbinder.unbind();
    }

    @Override
    public void onAuthenticationError() {
        switchToPin();
    }

    @Override
    public void onAuthenticationFailed() {
        showFailMessage(getResources().getString(StringResources.ac_msg_authentication_fail));
    }

    @Override
    public void onAuthenticationSucceeded() {
        AuthenticationActivity activity = getAuthenticationActivity();
        if (null == activity) {
            return;
        }
        // Tracks whether an order-bound request was sent. When none was, the activity is finished
        // here with a null result and success.
        boolean handleOrder = false;
        AuthenticationActivity activeActivity = getAuthenticationActivity();
        if (null != activeActivity) {
            String orderNumber = activeActivity.orderNumber;
            if (!TextUtils.isEmpty(orderNumber)) {
                CheckPinTouchWithOrderReq req = new CheckPinTouchWithOrderReq();
                req.orderNo = orderNumber;
                try {
                    // The payload is the encrypted order number, URL-encoded as UTF-8. If this
                    // throws, the error is logged, payPinOrTouch stays unset and the request is
                    // still sent.
                    req.payPinOrTouch = URLEncoder.encode(SecurityUtils.encryptOrderNo(orderNumber), "utf-8");
                } catch (Exception e) {
                    Log.e(tag, "checkPinWithOrderNo: ", e);
                }
                // Flag "1" marks a touch ID payload, whereas the PIN fragment sends "0".
                req.payPinOrTouchFlag = "1";
                handleOrder = true;
                // The request runs on io and its outcome is delivered on the main thread to
                // AuthTouchIdSubscriber.
                ApiClient.Holder.INSTANCE.apiService.checkPinTouchWithOrder(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthTouchIdSubscriber(this));
            }
        }
        if (!handleOrder) {
            activity.finishWithResult(null, true);
        }
    }

    public final void showFailMessage(String errMsg) {
        if (null != mTextViewFailMessage) {
            mTextViewFailMessage.setTextColor(getResources().getColor(ColorResources.ac_color_fail));
            mTextViewFailMessage.setText(errMsg);
            mTextViewFailMessage.setVisibility(View.VISIBLE);
            // After 1000 ms, updateMessage shows the normal message again and hides the failure
            // text.
            mTextViewFailMessage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateMessage();
                }
            }, 1000);
        }
        // The normal message stays hidden while the failure text is shown.
        mTextViewMessage.setVisibility(View.GONE);
    }

}
