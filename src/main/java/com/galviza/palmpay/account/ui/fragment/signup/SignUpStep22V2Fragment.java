/*
 * Collects the sign-up identity details (BVN, gender, first, middle and last name, bank, account
 * number, birthday), checks them, and sends a BVN verification request through
 * SignUpStep21Presenter before handing the filled request to SignUpActivity. Each field's text
 * listener calls updateNextButtonState, which enables the next button only when every required
 * field is filled. onNextViewClicked then runs the age, name and regex checks; it loads the regex
 * rules on demand and is re-entered from handleRegularRule once they arrive. A successful
 * verification stores the returned token in bvnToken and calls goNext, which copies the values
 * into the activity's shared signUpReq and calls showFirstStep. Views are bound in getTitleResId
 * and nulled by the binding's unbind, which is why the text getters tolerate null views.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import app.resources3.ArrayRes;
import app.resources3.DrawableResources;
import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleDatePickDialog;

import account.signup.step1.BvnVerifyClickListener;
import account.mvp.presenter.SignUpStep21Presenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep21Contract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 开户-BVN输入界面
 */
public class SignUpStep22V2Fragment extends BasePresenterFragment
        implements SignUpStep21Contract.View, TitleEditView.OnTextInputListener {

    public Unbinder unbinder;
    @BindView(ResourceIds.textViewNext)
    public StateListTextView mTextViewNext;
    @BindView(ResourceIds.textViewHeaderTitle)
    public TextView mTextViewHeaderTitle;
    @BindView(ResourceIds.editTextBvnInput)
    public TitleEditView mEditTextBvnInput;
    @BindView(ResourceIds.inputGender)
    public TitleEditView mInputGender;
    @BindView(ResourceIds.inputFirstName)
    public TitleEditView mInputFirstName;
    @BindView(ResourceIds.inputMiddleName)
    public TitleEditView mInputMiddleName;
    @BindView(ResourceIds.inputLastName)
    public TitleEditView mInputLastName;
    @BindView(ResourceIds.inputBank)
    public ModelBankCardItem1 mInputBank;
    @BindView(ResourceIds.inputAccountNo)
    public TitleEditView mInputAccountNo;
    @BindView(ResourceIds.inputBirthday)
    public TitleEditView mInputBirthday;
    /**
     * Position in genderEntries of the chosen gender; getStyleResId sets it to -1 before any
     * choice, onGenderSelected stores the chooser's pick, and it is sent as a string in both the
     * verify request and signUpReq.
     */
    public int genderIndex = 0;
    /**
     * Token returned by a successful BVN verification; goNext does nothing while it is empty, and
     * any edit to the BVN field clears it, so a changed BVN must be verified again.
     */
    public String bvnToken;
    public String[] genderEntries;
    /**
     * Name regex rules from the presenter; null until handleRegularRule succeeds, and
     * onNextViewClicked fetches them when still null.
     */
    public List<RegularRuleRsp.DataBean> regularRules;
    /**
     * Snapshot of BVN, gender, first and last name taken in onPause and written back in
     * onViewStateRestored; middle name, account number, bank and birthday are not part of it.
     */
    public Bundle savedState;
    /**
     * Banks from the last handleBankList; the bank click handler in the binding passes it to
     * bankDialog, or refetches when it is null or empty.
     */
    public List<BankInfo> bankList;
    public SelectBankDialog bankDialog;
    /**
     * Bank picked in bankDialog; it is required for the next button and supplies bankCode for the
     * verify request.
     */
    public BankInfo selectedBank;
    /**
     * When true, onNextViewClicked sends the verify request directly; when false, it first shows a
     * consent dialog whose confirm button carries the request.
     */
    public boolean bvnVerified = false;

    /**
     * Returns the base class's activity as SignUpActivity, or null when it is anything else
     * (including null), so callers that need signUpReq stop on null.
     */
    public final SignUpActivity getSignUpActivity() {
        SignUpActivity activity = null;
        if (this.activity instanceof SignUpActivity) {
            activity = (SignUpActivity) this.activity;
        }
        return activity;
    }

    /**
     * Final step after verification: logs the click, then requires a SignUpActivity host and a
     * non-empty bvnToken before writing the entered data into the activity's signUpReq and calling
     * showFirstStep; any exception is logged and the screen stays as it is.
     */
    public final void goNext() {
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Signup_Namepager_Click_Next");

        try {
            SignUpActivity signUpActivity = getSignUpActivity();
            if (signUpActivity == null) {
                return;
            }
            if (TextUtils.isEmpty(bvnToken)) {
                return;
            }


            // signUpReq is the activity's own object and is modified in place, so the values
            // remain for later steps; the reassignment below stores the same reference.
            SignUpReq signUpReq = signUpActivity.signUpReq;
            signUpReq.gender = String.valueOf(genderIndex);
            signUpReq.bvnToken = bvnToken;
            signUpReq.firstName = getFirstName();
            signUpReq.middleName = getMiddleName();
            signUpReq.lastName = getLastName();
            // The birthday is written only when the field has text, and formatBirthdayIso reads
            // the Calendar tag rather than the displayed text.
            if (!TextUtils.isEmpty(getBirthdayText())) {
                signUpReq.birthday = formatBirthdayIso();
            }
            signUpActivity.signUpReq = signUpReq;

            signUpActivity.showFirstStep();
        } catch (Exception e) {
            Log.e(tag, "goNext: ", e);
        }
    }

    /**
     * Formats the birthday Calendar as yyyy-MM-dd for requests; the fixed English locale keeps the
     * digits independent of the device language.
     */
    public final String formatBirthdayIso() {
        SimpleDateFormat birthdayIsoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return TimeUtils.date2String(getBirthdayCalendar().getTime(), birthdayIsoFormat);
    }

    /**
     * Renders the same Calendar as dd/MM/yyyy for the birthday field's text.
     */
    public final String formatBirthdayDisplay() {
        SimpleDateFormat birthdayDisplayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return TimeUtils.date2String(getBirthdayCalendar().getTime(), birthdayDisplayFormat);
    }

    /**
     * The chosen birthday is kept as a Calendar in mInputBirthday's view tag. With no tag, the
     * default is the current moment moved back 18 years and then one more day, so the fallback
     * sits just past the 18-year mark.
     */
    public final Calendar getBirthdayCalendar() {
        Calendar birthday;
        Object tagBirthday = mInputBirthday.getTag();
        if (tagBirthday instanceof Calendar) {
            birthday = (Calendar) tagBirthday;
        } else {
            birthday = Calendar.getInstance();
            birthday.set(Calendar.YEAR, birthday.get(Calendar.YEAR) - 18);
            // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which fits in int arithmetic before
            // it is subtracted from the long.
            long birthdayTimeInMilli = birthday.getTimeInMillis() - 1000 * 60 * 60 * 24;
            birthday.setTimeInMillis(birthdayTimeInMilli);
        }
        return birthday;
    }

    /**
     * Each text getter returns an empty string once unbind has nulled its view, so checks made
     * after onDestroyView see empty fields instead of dereferencing null.
     */
    public final String getLastName() {
        String lastName = "";
        if (mInputLastName != null) {
            lastName = mInputLastName.getEditText();
        }
        return lastName;
    }

    public final String getMiddleName() {
        String middleName = "";
        if (mInputMiddleName != null) {
            middleName = mInputMiddleName.getEditText();
        }
        return middleName;
    }

    public final String getFirstName() {
        String firstName = "";
        if (mInputFirstName != null) {
            firstName = mInputFirstName.getEditText();
        }
        return firstName;
    }

    public final String getGender() {
        String gender = "";
        if (mInputGender != null) {
            gender = mInputGender.getEditText();
        }
        return gender;
    }

    public final String getBvnText() {
        String bvn = "";
        if (mEditTextBvnInput != null) {
            bvn = mEditTextBvnInput.getEditText();
        }
        return bvn;
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_step22_v2;
    }

    /**
     * Serves as an initialization hook: loads the gender labels, builds the bank dialog with its
     * selection callback and attaches the birthday picker. It dereferences mInputBirthday, so it
     * needs the views already bound by getTitleResId, and it returns 0.
     */
    @Override
    public int getStyleResId() {
        // -1 means no gender is chosen yet; the gender text stays empty, so updateNextButtonState
        // keeps the button disabled until onGenderSelected runs.
        genderIndex = -1;
        genderEntries = getResources().getStringArray(ArrayRes.core_gender_entries);
        bankDialog = new SelectBankDialog(getContext());
        bankDialog.setTitleText(getString(StringResources.core_select_bank));
        // On a pick, the bank becomes selectedBank, its name and circle-cropped logo are shown,
        // the dialog closes and the button state is recomputed, since a bank is a required field.
        bankDialog.callBack = info -> {
            selectedBank = info;
            mInputBank.bankNameTv.setText(info.bankName);
            CommonUtils.loadImage(mInputBank.bankIconIv, selectedBank.bankUrl, new RequestOptions()
                    .placeholder(DrawableResources.cv_default_bank_account_logo)
                    .circleCrop());
            bankDialog.dismiss();
            updateNextButtonState();
        };
        mInputBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                final SingleDatePickDialog dialog = new SingleDatePickDialog(getContext());
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Runs whenever the picker is dismissed, so the tag takes the dialog's
                        // current date and the field text is re-rendered from it;
                        // getBirthdayCalendar and the request formatting read the tag, not the
                        // text.
                        mInputBirthday.setTag(dialog.getDate());
                        mInputBirthday.setEditText(formatBirthdayDisplay());
                    }
                });
                dialog.show();
                dialog.setYearRange(18, 100);
                // Opens at the stored birthday, or at the 18-years-and-a-day default; the range of
                // 18 to 100 matches the age bounds checked in onNextViewClicked.
                dialog.setDate(getBirthdayCalendar());
            }
        });
        return 0;
    }

    @Override
    public int getTitleResId() {
        // Binds the @BindView fields and the @OnClick handler through the generated
        // SignUpStep22V2Fragment_ViewBinding; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return 0;
    }

    /**
     * Registers this fragment as the text listener on every field except BVN, which gets its own
     * listener. It then computes the initial button state and asks the presenter for the name
     * rules (without immediate validation) and for the bank list.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (getSignUpActivity() != null) {
            mTextViewHeaderTitle.setText(StringResources.ac_fill_info);
        }
        mInputGender.setOnTextInputListener(this);
        mEditTextBvnInput.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String text) {
                // Any BVN edit drops the earlier token, so goNext refuses to proceed until the new
                // number is verified.
                bvnToken = null;
                updateNextButtonState();
            }
        });
        mInputFirstName.setOnTextInputListener(this);
        mInputLastName.setOnTextInputListener(this);
        mInputMiddleName.setOnTextInputListener(this);
        mInputAccountNo.setOnTextInputListener(this);
        mInputBirthday.setOnTextInputListener(this);
        updateNextButtonState();

        ((SignUpStep21Presenter) presenter).getRegularRule(false);
        ((SignUpStep21Presenter) presenter).queryBankList();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SignUpStep21Presenter();
    }

    /**
     * Puts BVN and gender into the system bundle; onViewStateRestored reads from the savedState
     * field instead, not from this bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mEditTextBvnInput", getBvnText());
        outState.putString("mInputGender", getGender());
    }

    /**
     * Captures the current field text before pausing, so a view recreated later in the same
     * fragment instance can be refilled.
     */
    @Override
    public void onPause() {
        savedState = new Bundle();
        savedState.putString("mEditTextBvnInput", getBvnText());
        savedState.putString("mInputGender", getGender());
        savedState.putString("mInputFirstName", getFirstName());
        savedState.putString("mInputLastName", getLastName());
        super.onPause();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedState is set only after an onPause, so the first display restores nothing.
        if (null == savedState) {
            return;
        }
        if (mEditTextBvnInput != null) {
            mEditTextBvnInput.setEditText(savedState.getString("mEditTextBvnInput"));
        }
        if (mInputGender != null) {
            mInputGender.setEditText(savedState.getString("mInputGender"));
        }
        if (mInputFirstName != null) {
            mInputFirstName.setEditText(savedState.getString("mInputFirstName"));
        }
        if (mInputLastName != null) {
            mInputLastName.setEditText(savedState.getString("mInputLastName"));
        }
    }

    /**
     * When the activity's signUpReq already holds a birthday, it refills the tag and text from it;
     * the value is the yyyy-MM-dd string written by goNext.
     */
    @Override
    public void onResume() {
        super.onResume();
        SignUpActivity signUpActivity = getSignUpActivity();
        if (null == signUpActivity) {
            return;
        }
        SignUpReq signUpReq = signUpActivity.signUpReq;
        if (!TextUtils.isEmpty(signUpReq.birthday)) {
            //解析生日
            String birthday = signUpReq.birthday;
            int year = 2000;
            int month = 0;
            int day;
            if (!TextUtils.isEmpty(birthday)) {
                try {
                    // Splits the yyyy-MM-dd string; a month part of 05 becomes Calendar month 4
                    // because Calendar months are zero-based, and a month part of 0 or less leaves
                    // the month at 0.
                    String[] parts = birthday.split("-");
                    year = Integer.parseInt(parts[0]);
                    int parsedMonth = Integer.parseInt(parts[1]);
                    if (parsedMonth > 0) {
                        month = parsedMonth - 1;
                    }
                    day = Integer.parseInt(parts[2]);
                } catch (Exception e) {
                    Log.e(tag, "parseDate: ", e);
                    day = 1;
                }
            } else {
                day = 1;
            }
            Calendar birthdayTag = Calendar.getInstance();
            // clear() zeroes every field, so the tag holds midnight of the parsed date rather than
            // the current time of day.
            birthdayTag.clear();
            birthdayTag.set(Calendar.YEAR, year);
            birthdayTag.set(Calendar.MONTH, month);
            birthdayTag.set(Calendar.DATE, day);
            mInputBirthday.setTag(birthdayTag);
            mInputBirthday.setEditText(formatBirthdayDisplay());
        }
    }

    /**
     * Next is enabled only when first and last name, BVN, gender, account number, bank and
     * birthday are all present; middle name is optional. The result is also returned, so
     * onNextViewClicked can stop on an incomplete form.
     */
    public final boolean updateNextButtonState() {
        boolean enable = false;
        if (!TextUtils.isEmpty(getFirstName())
                && !TextUtils.isEmpty(getLastName())
                && !TextUtils.isEmpty(getBvnText())
                && !TextUtils.isEmpty(getGender())
                && mInputAccountNo != null
                && !TextUtils.isEmpty(mInputAccountNo.getEditText())
                && selectedBank != null
                && !TextUtils.isEmpty(getBirthdayText())) {
            enable = true;
        }

        if (mTextViewNext != null) {
            mTextViewNext.setEnabled(enable);
        }
        return enable;
    }

    /**
     * Checks each rule against the first name, the middle name (only when non-empty) and the last
     * name; rule.pass says whether a match is required (true) or forbidden (false). The first
     * mismatch shows that rule's msg on the field and returns false. regularRules must be non-null
     * here.
     */
    public final boolean validateRules() {
        String firstNameText = getFirstName();
        String middleNameText = getMiddleName();
        String lastNameText = getLastName();
        for (RegularRuleRsp.DataBean rule : regularRules) {
            // firstname 正则
            if (RegexUtils.isMatch(rule.rule, firstNameText) != rule.pass) {
                mInputFirstName.setError(rule.msg);
                return false;
            }
            // middleName 正则
            if (!TextUtils.isEmpty(middleNameText)
                    && RegexUtils.isMatch(rule.rule, middleNameText) != rule.pass) {
                mInputMiddleName.setError(rule.msg);
                return false;
            }
            // lastname 正则
            if (RegexUtils.isMatch(rule.rule, lastNameText) != rule.pass) {
                mInputLastName.setError(rule.msg);
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the result of a real-name check: null is ignored, success proceeds through goNext,
     * and failure shows the server message in an error dialog.
     */
    @Override
    public void handleVerifyRealNameResult(CommonResult result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            goNext();
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                    new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
            builder.setTitle(StringResources.core_title_error_info);
            builder.message = result.getRespMsg();
            builder.setOkText(StringResources.core_confirm);
            builder.show();
        }
    }

    @Override
    public void enableSendSmsButton(boolean valid) {
    }

    @Override
    public void setBvnReference(String reference) {
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    /**
     * On success, desc carries the BVN token that goNext requires; on failure, desc is the message
     * shown in the error dialog.
     */
    @Override
    public void handleBvnVerifyResult(boolean success, String desc) {
        if (success) {
            bvnToken = desc;
            goNext();
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                    new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
            builder.setTitle(StringResources.core_title_error_info);
            builder.message = desc;
            builder.setOkText(StringResources.core_confirm);
            builder.show();
        }
    }

    /**
     * Stores the rules on success. With needValidation true (the fetch started from
     * onNextViewClicked), it validates and, if all rules pass, re-runs onNextViewClicked, which
     * now finds the rules loaded. On failure it shows the server message as a toast and leaves
     * regularRules unchanged.
     */
    @Override
    public void handleRegularRule(RegularRuleRsp regularRuleRsp, boolean needValidation) {
        if (regularRuleRsp == null) {
            return;
        }
        if (regularRuleRsp.isSuccess()) {
            regularRules = regularRuleRsp.data;
            if (needValidation && validateRules()) {
                onNextViewClicked();
            }
        } else {
            ToastUtils.showLong(regularRuleRsp.getRespMsg());
        }
    }

    /**
     * Caches the bank list but refreshes the dialog only while it is open; otherwise the bank
     * click handler passes bankList when it opens the dialog.
     */
    @Override
    public void handleBankList(QueryBankListRsp response) {
        if (response == null || response.data == null) {
            return;
        }

        bankList = response.data;

        if (bankDialog.isShowing()) {
            bankDialog.setBanks(bankList);
        }
    }

    @Override
    public void OnTextInput(String text) {
        updateNextButtonState();
    }

    /**
     * Checks run in this order: required fields, age from 18 to 100, first name differing from
     * last name ignoring case, regex rules, BVN length of exactly 11, then the verify request.
     * Each failure marks the relevant field and stops.
     */
    @OnClick(ResourceIds.textViewNext)
    public void onNextViewClicked() {
        if (!updateNextButtonState()) {
            return;
        }

        // Age is computed from the Calendar tag, or from getBirthdayCalendar's default; ages of
        // exactly 18 and 100 are both accepted.
        int age = DisplayUtils.calculateAge(getBirthdayCalendar());
        if (age < 18 || age > 100) {
            mInputBirthday.setError(getString(StringResources.ac_msg_invalid_age));
            return;
        }

        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Signup_pager_BVN_Click_Next");
        if (getFirstName().equalsIgnoreCase(getLastName())) {
            mInputLastName.setError(getString(StringResources.ac_msg_name_can_not_same));
            return;
        }

        // 获取正则规则
        if (regularRules == null) {
            ((SignUpStep21Presenter) presenter).getRegularRule(true);
            return;
        }
        // Reached only with the rules loaded; when they were null, the fetch with needValidation
        // true makes handleRegularRule call back into this method after the rules pass.
        if (!validateRules()) {
            return;
        }
        String bvn = getBvnText();
        // The BVN is accepted on length alone, exactly 11 characters, with no digit check here.
        boolean isBvnValid = !TextUtils.isEmpty(bvn) && bvn.length() == 11;
        if (!isBvnValid) {
            setBvnErrorText(StringResources.ac_msg_invalid_bvn);
            return;
        }
        // The account number falls back to empty and the bank code stays unset when the view is
        // cleared or no bank is chosen; the birthday is sent as yyyy-MM-dd only when the field has
        // text.
        BvnVerifyNoTokenReq req = new BvnVerifyNoTokenReq();
        req.bankAccountNo = mInputAccountNo != null ? mInputAccountNo.getEditText() : "";
        if (selectedBank != null) {
            req.bankCode = selectedBank.bankCode;
        }
        req.bvn = getBvnText();
        req.firstName = getFirstName();
        req.middleName = getMiddleName();
        req.lastName = getLastName();
        req.gender = String.valueOf(genderIndex);
        if (!TextUtils.isEmpty(getBirthdayText())) {
            req.birthday = formatBirthdayIso();
        }
        if (bvnVerified) {
            ((SignUpStep21Presenter) presenter).verifyBvn(req);
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                    new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
            builder.setTitle(StringResources.core_title_attention);
            builder.setMessage(StringResources.ac_msg_confirm_bvn_verify);
            builder.setCancelText(StringResources.core_cancel);
            // The listener receives this fragment and the built request, so the confirm action has
            // what it needs to run the verification.
            builder.setOkButton(StringResources.ac_agree_and_confirm, new BvnVerifyClickListener(this, req));
            builder.show();
        }
    }

    /**
     * Birthday field text, empty when unbound; it serves as the "birthday chosen" test, while the
     * date value itself comes from the tag.
     */
    public final String getBirthdayText() {
        return mInputBirthday != null ? mInputBirthday.getEditText() : "";
    }

    @Override
    public void setBvnErrorText(String text) {
        if (mEditTextBvnInput != null) {
            mEditTextBvnInput.setError(text);
        }
    }

    /**
     * Resolves the string resource before showing it; a failing lookup, such as when the fragment
     * is not attached, is logged instead of thrown.
     */
    @Override
    public void setBvnErrorText(int resId) {
        try {
            String text = getString(resId);
            if (mEditTextBvnInput != null) {
                mEditTextBvnInput.setError(text);
            }
        } catch (Exception e) {
            Log.e(tag, "setBvnErrorText: ", e);
        }
    }

    /**
     * Releases the ButterKnife binding, which nulls every bound view and detaches the click
     * listeners; unbind throws if it has already run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback from the gender chooser created in the binding: which is the chosen position in
     * genderEntries, kept as genderIndex and shown as the field text.
     */
    @AutoDataInstrumented
    public void onGenderSelected(DialogInterface dialog, int which) {
        AutoTrackEvents.trackDialogClick(dialog, which);
        dialog.dismiss();
        genderIndex = which;
        if (mInputGender != null) {
            mInputGender.setEditText(genderEntries[genderIndex]);
        }
    }

    @AutoDataInstrumented
    public static void onGetBvnClicked(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        // Dials the USSD string *565*0#; the # is URI-encoded because a bare # in a tel: URI would
        // be read as a fragment separator.
        PhoneUtils.dial("*565*0" + Uri.encode("#"));
    }
}
