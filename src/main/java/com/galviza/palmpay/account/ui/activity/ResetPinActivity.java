/*
 * Reset-PIN screen at route /account/resetpin. It pre-fills the logged-in user's phone number and
 * sends a reset-PIN SMS only to that exact number. It hides the keyboard once a six-character code
 * is typed. The view binding's check button verifies the code. A successful SMS verification
 * result (529) sets smsVerified and calls proceedAfterVerify, which either goes straight to
 * set-new-PIN or first runs BVN verification (530). A successful BVN result goes to set-new-PIN.
 * navigateToSetNewPin passes token with mode 1 and finishes this screen.
 */
package com.galviza.palmpay.account.ui.activity;

import app.resources3.ResourceIds;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import app.account.AccountApi;
import app.base.BaseActivity;
import app.base.ActivityApiObserver;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/account/resetpin")
public class ResetPinActivity extends BaseActivity {

    @BindView(ResourceIds.viewMobile)
    public MobileEditView mViewMobile;
    @BindView(ResourceIds.viewSmsCode)
    public TitleEditView mViewSmsCode;
    @BindView(ResourceIds.textViewCheckSms)
    public TextView textViewCheckSms;


    /**
     * Decides in proceedAfterVerify whether the BVN step is skipped; set to true by an OK result
     * for request code 530.
     */
    public boolean bvnVerified;
    public boolean smsVerified;

    /**
     * Forwarded unchanged as the "token" extra to the set-new-PIN route.
     */
    public String token;

    public final void proceedAfterVerify() {

        if (bvnVerified) {
            navigateToSetNewPin();
        } else {
            // Request code 530 routes the BVN result back to onActivityResult.
            VerifyBvnActivity.startForResult(this, 530);
        }
    }

    public final void navigateToSetNewPin() {

        ARouter.getInstance().build("/account/setnewpin")
                .withString("token", token).withInt("mode", 1)
                .navigation(this);

        // Finishing here means Back from set-new-PIN does not return to this screen.
        finish();
    }

    @Override
    public void initData() {
        String phoneNumber = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
        if (!android.text.TextUtils.isEmpty(phoneNumber)) {
            // The stored phone number is split into a country code and a local number so both
            // parts of the mobile view can be filled.
            mViewMobile.setCountryCode(CommonUtils.parseBankPrefix(phoneNumber));
            mViewMobile.setMobileNumber(CommonUtils.stripCountryCode(phoneNumber));
        }
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_reset_pin;
    }


    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);

        setTitle(StringResources.ac_reset_pin);
        getSupportActionBar().setElevation(0f);
        ButterKnife.bind(this);
    }

    @Override
    public void processLogic() {
        mViewMobile.setSendSmsClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);

                // The full number includes the country code, and it must equal the stored phone
                // number exactly as a string.
                String text = mViewMobile.getFullMobileNumber();

                // the code can only be sent to the logged-in user's number
                if (!text.equals(MainApplication.getInstance().getCurrentUser().getPhoneNumber())) {
                    ToastUtils.showShort(StringResources.ac_msg_invalid_phone_number);
                    // The send button is re-enabled so the user can correct the number and try
                    // again.
                    mViewMobile.setSendSmsButtonState(true);
                    return;
                }
                // The button stays disabled for the request; only the error path below re-enables
                // it.
                mViewMobile.setSendSmsButtonState(false);
                SmsActionReq req = new SmsActionReq();
                req.businessType = SmsActionReq.SMS_TYPE_RESET_PIN;
                req.phoneNo = mViewMobile.getFullMobileNumber();
                AccountApi.SingletonHolder.instance.accountService.sendSms(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityApiObserver<CommonResult>(
                                ResetPinActivity.this
                        ) {
                            @Override
                            public void onSuccess(CommonResult result) {
                                ToastUtils.showLong(StringResources.ac_one_time_code_sent);
                            }

                            @Override
                            public boolean onError2(String respCode, String errorMsg) {
                                mViewMobile.setSendSmsButtonState(true);
                                return false;
                            }
                        });
            }
        });
        mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String s) {
                // Hides the keyboard only when the text is exactly 6 characters, for example right
                // after the sixth digit is typed.
                if (!android.text.TextUtils.isEmpty(s) && s.length() == 6) {
                    KeyboardUtils.hideSoftInput(ResetPinActivity.this);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 529: sms verification, 530: bvn verification
        if (529 == requestCode) {
            // Results other than OK are ignored, so the user stays on this screen.
            if (resultCode == RESULT_OK) {
                smsVerified = true;
                proceedAfterVerify();
            }
        } else if (530 == requestCode) {
            if (resultCode == RESULT_OK) {
                bvnVerified = true;
                navigateToSetNewPin();
            }
        }
    }
}
