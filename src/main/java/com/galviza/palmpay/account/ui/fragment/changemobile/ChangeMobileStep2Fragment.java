/*
 * Collects a new phone number and a one-time code, checks both with the server, and then records
 * the new number. Sending the code starts with a check of whether the number is registered, and
 * verifying it starts with checkSmsCode. Both calls run on the IO scheduler, and their observers
 * receive the presenter, which reports back through the handSendMessageResult, handCheckSmsResult
 * and handChangeNumberResult callbacks. updateConfirmButtonState keeps the complete button enabled
 * only while both fields hold text. When the change finishes, the fragment opens the common result
 * route and closes the host activity, whether the change succeeded or failed.
 */
package com.galviza.palmpay.account.ui.fragment.changemobile;

import app.util.StringBuilderUtils;
import account.mvp.presenter.ChangeMobileSmsCheckObserver;
import account.mvp.presenter.ChangeMobileCheckPhoneObserver;
import app.resources3.ResourceIds;
import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.mvp.contract.ChangeMobileStep2Contract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import app.account.AccountApi;
import account.mvp.presenter.ChangeMobileStep2Presenter;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Step 2 of the mobile-change flow, working as the view side of ChangeMobileStep2Contract.
 */
public class ChangeMobileStep2Fragment extends BasePresenterFragment implements ChangeMobileStep2Contract.View {
    @BindView(ResourceIds.viewMobile)
    public MobileEditView mViewMobile;
    @BindView(ResourceIds.viewSmsCode)
    public TitleEditView mViewSmsCode;
    @BindView(ResourceIds.textViewComplete)
    public TextView mTextViewComplete;
    public Unbinder unbinder;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_change_mobile_step2;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ChangeMobileStep2Presenter();
    }

    @Override
    public int getStyleResId() {
        // Binding and listener setup happen here, so the bound fields stay null until this method
        // runs.
        unbinder = ButterKnife.bind(this, rootView);
        mViewMobile.setCountryLocale(MainApplication.getCountryLocale());
        mViewMobile.setArrowViewVisible(false);
        mViewMobile.setTitle(getString(StringResources.ac_mobile_number));
        mViewMobile.setOnPhoneNumberEnteredListener(new MobileEditView.OnPhoneNumberEnteredListener() {
            @Override
            public void onNumberEntered(String countryNumber, String localNumber) {
                // Each number entry re-runs the button check, so the complete button follows the
                // number field.
                updateConfirmButtonState(ChangeMobileStep2Fragment.this);
            }
        });
        mViewMobile.setSendSmsClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                send_sms_code();
            }
        });
        mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String input) {
                // Empty input skips the re-check, so the button keeps whatever state it had
                // before.
                if (!TextUtils.isEmpty(input)) {
                    updateConfirmButtonState(ChangeMobileStep2Fragment.this);
                    // At exactly six characters the keyboard is hidden; longer or shorter input
                    // leaves it open.
                    if (input.length() == 6) {
                        KeyboardUtils.hideSoftInput(getActivity());
                    }
                }
            }
        });
        return 0;
    }

    // checks whether the new number is registered before the sms is sent
    private void send_sms_code() {
        SmsActionReq req = new SmsActionReq();
        req.businessType = SmsActionReq.SMS_TYPE_CHANGE_MOBILE;
        req.phoneNo = mViewMobile.getFullMobileNumber();
        // The send button is disabled for as long as the request is in flight, and it is enabled
        // again only through handSendMessageResult(false).
        mViewMobile.setSendSmsButtonState(false);
        ChangeMobileStep2Presenter step2Presenter = (ChangeMobileStep2Presenter) presenter;
        step2Presenter.view.showLoadingView(true);
        // The request object, already holding the full number and the change-mobile business type,
        // is passed to the observer along with the presenter.
        ApiClient.Holder.INSTANCE.apiService.checkPhoneIsReg(req.phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeMobileCheckPhoneObserver(step2Presenter, req));
    }

    @Override
    public void handSendMessageResult(boolean success) {
        if (success) {
            // On success the toast shows the local number from getMobileNumber; on failure the
            // send button is enabled again so the user can retry.
            ToastUtils.showLong(getString(StringResources.ac_msg_send_change_mobile_sms_success, mViewMobile.getMobileNumber()));
        } else {
            mViewMobile.setSendSmsButtonState(true);
        }
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoading2(isShow);
    }

    @Override
    public void handCheckSmsResult(boolean success, String msg) {
        // Only a failure changes the field, by showing the server's message as its error; success
        // leaves it untouched.
        if (!success) {
            mViewSmsCode.setError(msg);
        }
    }

    // verifies the entered one-time code for the new number
    protected void onViewClicked() {
        String number = mViewMobile.getMobileNumber();
        String smsInput = mViewSmsCode.getEditText();
        // The number is checked before the code, so when both are empty only the number field
        // shows an error.
        if (TextUtils.isEmpty(number)) {
            mViewMobile.setError(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_mobile_number)));
        } else if (TextUtils.isEmpty(smsInput)) {
            mViewSmsCode.setError(getString(StringResources.core_msg_sth_is_empty, getString(StringResources.ac_one_time_code)));
        } else {
            // Emptiness is tested on the local number, but the request carries the full number
            // from getFullMobileNumber.
            String mobileNumber = mViewMobile.getFullMobileNumber();
            ChangeMobileStep2Presenter step2Presenter = (ChangeMobileStep2Presenter) presenter;
            SmsActionReq req = new SmsActionReq();
            req.businessType = SmsActionReq.SMS_TYPE_CHANGE_MOBILE;
            req.phoneNo = mobileNumber;
            req.smsCode = smsInput;
            step2Presenter.view.showLoadingView(true);
            // The same full number is handed to the observer, so the result callback can report on
            // the number that was verified.
            AccountApi.SingletonHolder.instance.accountService.checkSmsCode(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeMobileSmsCheckObserver(step2Presenter, mobileNumber));
        }
    }

    @Override
    public void handChangeNumberResult(boolean success, String number) {
        if (success) {
            // On success the locally stored user and the last-number preference both take the full
            // number read from the field, not the number argument.
            User user = MainApplication.getInstance().getRepository().getLocalUser();
            user.setPhoneNumber(mViewMobile.getFullMobileNumber());
            MainApplication.getInstance().getRepository().updateUser(user);
            UserPrefs.getInstance().setLastPhoneNumber(mViewMobile.getFullMobileNumber());
            // Result code 1 is sent with the success message, a first-button label and that
            // button's action set to 1.
            StringBuilderUtils.navigateWithStringAndInt(
                    ARouter.getInstance().build("/core/common_result")
                            .withInt("extra_result", 1)
                            .withString("extra_message", getString(StringResources.ac_msg_change_mobile_success)),
                    "extra_Btn1Text", getString(StringResources.core_complete),
                    "extra_Btn1Text_action", 1);
        } else {
            // On failure the number argument is shown as the result message, along with result
            // code 0 and a second button that leads back to settings.
            StringBuilderUtils.navigateWithStringAndInt(
                    ARouter.getInstance().build("/core/common_result")
                            .withInt("extra_result", 0)
                            .withString("extra_message", number),
                    "extra_Btn2Text", getString(StringResources.ac_go_back_to_settings),
                    "extra_Btn2Text_action", 1);

        }
        // The host activity is closed in both branches, so leaving the result screen never returns
        // to this flow.
        getActivity().finish();
    }

    /**
     * Being static, this takes the fragment as an argument; for example, with the number field
     * holding text and an empty code field, the second branch disables the button.
     */
    public static void updateConfirmButtonState(ChangeMobileStep2Fragment that) {
        if (TextUtils.isEmpty(that.mViewMobile.getMobileNumber())) {
            that.mTextViewComplete.setEnabled(false);
        } else if (TextUtils.isEmpty(that.mViewSmsCode.getEditText())) {
            that.mTextViewComplete.setEnabled(false);
        } else {
            that.mTextViewComplete.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes getStyleResId ran, because unbinder is only assigned there.
        unbinder.unbind();
    }
}
