/*
 * Step of the account upgrade flow where the user enters an 11-character BVN, requests an SMS code
 * and types that code. Pressing send locks the BVN field and the send button, starts a 60-second
 * countdown kept as a start time in the button's tag, and posts the BVN to bvnSendSms. The
 * returned transaction reference is stored on the host UpgradeAccountActivity's bvnRequest. The
 * next button is enabled only when both fields contain text. A failed request, an empty reference
 * or the end of the countdown all go through resetSmsButton, which unlocks the inputs.
 */
package com.galviza.palmpay.account.ui.fragment;

import app.resources3.ResourceIds;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.UpgradeAccountActivity;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import app.base.ActivityApiObserver;
import app.merchant.api.ApiClient;
import app.base2.BaseFragment;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class SetBvnFragment extends BaseFragment {

    /**
     * Set when the views are bound in getTitleResId and released in onDestroyView.
     */
    public Unbinder butterKnifeUnbinder;
    @BindView(ResourceIds.checkAgreement)
    public AppCompatCheckedTextView mCheckAgreement;
    @BindView(ResourceIds.viewAgreement)
    public View mViewAgreement;
    @BindView(ResourceIds.imageViewFace)
    public ImageView mImageViewFace;
    @BindView(ResourceIds.textViewTakePhoto)
    public TextView mTextViewTakePhoto;
    @BindView(ResourceIds.webView1)
    public WebView mWebView;
    @BindView(ResourceIds.textViewSendSms)
    public StateListTextView mTextViewSendSms;
    @BindView(ResourceIds.editTextBvnInput)
    public TitleEditView mEditTextBvnInput;
    @BindView(ResourceIds.viewSmsCode)
    public TitleEditView mViewSmsCode;
    @BindView(ResourceIds.textViewNext)
    public TextView mTextViewNext;

    public static UpgradeAccountActivity getHostActivity(SetBvnFragment fragment){
        return fragment.getUpgradeActivity();
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_set_bvn;
    }

    /**
     * Besides returning no title (0), this sets the soft input mode to pan and binds the views.
     * Every ButterKnife field stays null until it has run, and initViews and its listeners depend
     * on those fields.
     */
    @Override
    public int getTitleResId() {
        getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);
        return 0;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void initViews() {
        mTextViewSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                KeyboardUtils.hideSoftInput(getActivity());
                //开始倒计时
                mTextViewSendSms.setEnabled(false);
                mEditTextBvnInput.setEnabled(false);
                // The click time, from elapsedRealtime, is the countdown's only state, and it is
                // unaffected by changes to the wall clock. Each tick works out the remaining
                // seconds from it.
                mTextViewSendSms.setTag(SystemClock.elapsedRealtime());
                // post runs the first tick right away, so the label shows "60s" immediately: 60000
                // ms divided by 1000 gives 60.
                mTextViewSendSms.post(smsCountdownRunnable);

                // send bvn code to server
                BvnSmsReq req = new BvnSmsReq();
                // The BVN is read after the field has been disabled; disabling does not change its
                // text.
                req.bvn = mEditTextBvnInput.getEditText();
                ApiClient.Holder.INSTANCE.apiService
                        .bvnSendSms(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityApiObserver() {
                            @Override
                            public boolean onError2(String code, String message) {
                                // A failed request stops the countdown at once so the user can try
                                // again.
                                resetSmsButton(SetBvnFragment.this);
                                return false;
                            }

                            @Override
                            public void onSuccess(Object rsp) {
                                BvnSmsRsp bvnSmsRsp = ((BvnSmsRsp) rsp);
                                try {
                                    // The catch also covers a null data body. Such errors are only
                                    // logged, and the countdown keeps running.
                                    String transactionReference = bvnSmsRsp.data.transactionReference;
                                    // An empty reference is treated as an invalid BVN: a toast is
                                    // shown and the button is reset.
                                    if (TextUtils.isEmpty(transactionReference)) {
                                        ToastUtils.showShort(StringResources.ac_msg_invalid_bvn);
                                        resetSmsButton(SetBvnFragment.this);
                                    } else {
                                        UpgradeAccountActivity upgradeActivity = SetBvnFragment.getHostActivity(SetBvnFragment.this);
                                        // When the host is not an UpgradeAccountActivity, the
                                        // reference is dropped.
                                        if (upgradeActivity != null) {
                                            upgradeActivity.bvnRequest.transactionReference = transactionReference;
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(SetBvnFragment.this.tag, "onSuccess: ", e);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Passing the Disposable to addDisposable lets the fragment keep
                                // track of this request's subscription.
                                SetBvnFragment.this.addDisposable(d);
                            }
                        });
            }
        });

        // The watcher is assigned as a field on TitleEditView rather than added to an EditText.
        // Only afterTextChanged does any work.
        mEditTextBvnInput.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bvnCode=s.toString();
                // Send is enabled only for exactly 11 characters, so 10 or 12 disable it, while
                // the next button only needs non-empty text.
                if(TextUtils.isEmpty(bvnCode)||bvnCode.length()!=11){
                    mTextViewSendSms.setEnabled(false);
                }else {
                    mTextViewSendSms.setEnabled(true);
                }
                // update next button state
                updateNextButton();
            }
        };

        mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String text) {
                updateNextButton();
            }
        });
    }

    /**
     * Requires both the BVN and the SMS code to be non-empty. Length is not checked here, so a BVN
     * of any length together with some code enables next.
     */
    public final void updateNextButton() {
        if (TextUtils.isEmpty(mEditTextBvnInput.getEditText())) {
            mTextViewNext.setEnabled(false);
        } else if (TextUtils.isEmpty(mViewSmsCode.getEditText())) {
            mTextViewNext.setEnabled(false);
        } else {
            mTextViewNext.setEnabled(true);
        }
    }

    /**
     * activity is a field from the base class; any host other than UpgradeAccountActivity gives
     * null.
     */
    public final UpgradeAccountActivity getUpgradeActivity() {
        if (activity instanceof UpgradeAccountActivity) {
            return (UpgradeAccountActivity) activity;
        }
        return null;
    }

    /**
     * Opens the photo route with photoType "3" and request code 93, so the result goes to the host
     * activity. It does nothing without an UpgradeAccountActivity host.
     */
    public final void launchPhotoPicker() {
        UpgradeAccountActivity upgradeActivity = getUpgradeActivity();
        if (upgradeActivity == null) {
            return;
        }
        ARouter.getInstance().build("/account/setUserPhoto")
                .withString("photoType", "3")
                .navigation(upgradeActivity, 93);
    }

    /**
     * Ticks once a second while time remains. For example, 15.4 s after the click the remainder is
     * 60000 − 15400 = 44600 ms, shown as "44s" because integer division truncates. Once the
     * remainder reaches zero or below, the button is reset.
     */
    public Runnable smsCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The field is null after unbinding, so a late tick does nothing.
            if (mTextViewSendSms != null) {
                Long lastClickTime = (Long) mTextViewSendSms.getTag();
                // No recorded start time means there is no countdown, so the tick stops.
                if (lastClickTime == null) {
                    mTextViewSendSms.removeCallbacks(smsCountdownRunnable);
                    return;
                }
                long countdownRemain = 60 * 1000L + lastClickTime - SystemClock.elapsedRealtime();

                if (countdownRemain > 0) {
                    mTextViewSendSms.setEnabled(false);
                    mTextViewSendSms.setText(String.valueOf(countdownRemain / 1000L) + "s");
                    mTextViewSendSms.postDelayed(smsCountdownRunnable, 1000L);
                } else {
                    resetSmsButton(SetBvnFragment.this);
                }
            }
        }
    };

    /**
     * Static so that the request observer and the countdown runnable can share it. It re-enables
     * both inputs, cancels any pending tick, which is what stops the countdown, and restores the
     * send label.
     */
    public static void resetSmsButton(SetBvnFragment fragment) {
        fragment.mEditTextBvnInput.setEnabled(true);
        fragment.mTextViewSendSms.setEnabled(true);
        fragment.mTextViewSendSms.removeCallbacks(fragment.smsCountdownRunnable);
        fragment.mTextViewSendSms.setText(StringResources.ac_send_code);
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are cancelled before the views go away.
        if (mTextViewSendSms != null) {
            mTextViewSendSms.removeCallbacks(smsCountdownRunnable);
        }
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields; the countdown runnable checks for that null.
        butterKnifeUnbinder.unbind();
    }
}
