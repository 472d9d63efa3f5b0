/*
 * Lets a user send an SMS code to a staff member's phone and submit the number and code for staff
 * verification. The country-code picker is opened through the "/account/countrylist" route for a
 * result. onActivityResult applies the chosen locale to the phone field and the app config, and it
 * re-enables the send button when the country changed. The Next button starts disabled and is
 * enabled by a 6-character code or by a phone number of full length. Results of the send and
 * verify requests are handled by SmsSendObserver and StaffVerifyObserver, which both receive this
 * activity.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.SendSmsReq;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.palmpromoter.shop.bean.req.VarifyStaffInfoReq;

import app.util.CommonUtils;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.network.ShopApi;
import app.shop.callback.SmsSendObserver;
import app.shop.callback.StaffVerifyObserver;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends an SMS code to the number in mobileEditView and submits that number with the code typed in
 * titleEditView to varifyStatffInfo.
 */
public class SendSmsActivity extends BaseActivity {
    /**
     * The same value is matched in onActivityResult to recognise the result from the country list.
     */
    private static final int REQUEST_CODE_COUNTRY = 102;

    public MobileEditView mobileEditView;
    public TitleEditView titleEditView;
    public TextView nextText;
    /**
     * A separate input whose text watcher also enables or disables the Next button, depending on
     * the phone length.
     */
    public TitleEditView mobileInput;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_send_sms;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0.0F);
        initStatusBar(Color.WHITE);

        mobileEditView = findViewById(ResourceIds.mobileEditView);
        titleEditView = findViewById(ResourceIds.titleEditViewSms);
        nextText = findViewById(ResourceIds.textViewNext);
        mobileInput = findViewById(ResourceIds.inputMobile);

        mobileEditView.setCountryLocale(MainApplication.getCountryLocale());
        // Next stays disabled until one of the two listeners below enables it.
        nextText.setEnabled(false);
        mobileEditView.setSendSmsClickListener(new View.OnClickListener() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View v) {
                        AutoTrackEvents.trackViewOnClick(v);
                        final String mobileNumber = mobileEditView.getFullMobileNumber();
                        // Disables the send button before the request goes out, which blocks
                        // repeated sends; it is re-enabled here only by a country change in
                        // onActivityResult.
                        updateSendSmsButton(false);
                        SendSmsReq req = new SendSmsReq();
                        req.setBusinessType(8L);
                        req.setPhoneNo(mobileNumber);
                        ApiClient.Holder.INSTANCE.apiService.sendSms(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SmsSendObserver(SendSmsActivity.this));
                    }
                });
        titleEditView.setOnTextInputListener(text -> {
            // Enables Next once exactly 6 characters are entered; shortening the code afterwards
            // does not disable it again in this listener.
            if(!TextUtils.isEmpty(text) && text.length() == 6) {
                KeyboardUtils.hideSoftInput(this);
                nextText.setEnabled(true);
            }
        });
        mobileEditView.setCountryCodeClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance()
                    .build("/account/countrylist")
                    .navigation(this, REQUEST_CODE_COUNTRY);
        });
        mobileInput.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // For example, if getPhoneLength() returns 10, typing 9 digits keeps Next disabled
                // and the tenth enables it.
                if(TextUtils.isEmpty(phone) || phone.length() < CommonUtils.getPhoneLength()) {
                    nextText.setEnabled(false);
                    return;
                }
                nextText.setEnabled(true);

            }
        };
        nextText.setOnClickListener(nextClickListener);
    }

    public View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.textViewNext) {
                // The number for verification is the one in mobileEditView, which the SMS code
                // was sent to.
                String mobileNumber = mobileEditView.getFullMobileNumber();
                verifyStaffInfo(mobileNumber);
            }
        }
    };

    /**
     * Sends the given full number with the code from titleEditView. The loading dialog is opened
     * here, and StaffVerifyObserver receives this activity to deal with the outcome.
     */
    private void verifyStaffInfo(String mobileNumberFull) {
        VarifyStaffInfoReq req = new VarifyStaffInfoReq();
        req.setPhone(mobileNumberFull);
        req.setSmsCode(titleEditView.getEditText());
        this.showLoadingDialog(true);
        ShopApi.Holder.instance.shopService.varifyStatffInfo(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new StaffVerifyObserver(this));
    }

    @Override
    public void processLogic() {
        //先更新界面中国家信息
        MainApplication.updateCountryConfig(mobileEditView.getCountryLocale());
        // Reloads the configuration after the country config is updated, so that it is based on
        // the newly set locale.
        AppConfigStore.getInstance().loadConfig(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == RESULT_OK) {
            data.getIntExtra("code", 234);
            String locale = data.getStringExtra("locale");
            // The comparison must come before setCountryLocale below; after that call the two
            // locales would always match.
            if (!mobileEditView.getCountryLocale().equalsIgnoreCase(locale)) {
                //选择了不同的国家
                updateSendSmsButton(true);
            }
            if (mobileEditView != null) {
                // Stores the new locale in the phone field and the application, then reloads the
                // config in the same order as processLogic does.
                mobileEditView.setCountryLocale(locale);
                MainApplication.updateCountryConfig(locale);
                AppConfigStore.getInstance().loadConfig(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a one-button error dialog for the given activity, with the passed message as its body
     * and an error title.
     */
    public static void showErrorDialog(SendSmsActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = message;
        builder.setOkText(StringResources.core_confirm);
        builder.show();
    }

    /**
     * Tolerates a call made before setupView has assigned mobileEditView.
     */
    public void updateSendSmsButton(boolean enabled) {
        if (null != mobileEditView) {
            mobileEditView.setSendSmsButtonState(enabled);
        }
    }
}
