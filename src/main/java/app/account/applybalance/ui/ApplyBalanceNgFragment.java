/*
 * Collects a balance-application form and runs its checks and two-step identity verification
 * through ApplyBalanceNGPresenter. Users for whom isTier2User is true see a read-only BVN plus
 * gender and submit at once; others also fill BVN, names, bank, account number and birthday, which
 * must pass age, length and regex-rule checks. requestBvnVerification first calls verifyBvn,
 * handleVerifyBvnOK stores the returned bvnToken and calls it again, and this second call goes to
 * verifyName. handleVerifyRealNameResult then submits through the host activity. refreshNextButton
 * gates Next on the required fields, and editing the BVN clears bvnToken so a new number is
 * verified afresh.
 */
package app.account.applybalance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.account.ui.mvp.contract.ApplyBalanceNGContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.bean.rsp.BvnVerifyNoTokenRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.ArrayRes;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import account.mvp.presenter.ApplyBalanceNGPresenter;
import account.mvp.presenter.ApplyBalancePresenter;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleChoiceDialog;
import app.dialog2.SingleDatePickDialog;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public
class ApplyBalanceNgFragment extends BasePresenterFragment<ApplyBalanceNGPresenter>
        implements ApplyBalanceNGContract.View, TitleEditView.OnTextInputListener {
    /**
     * Read-only BVN shown to tier-2 users and filled from the stored user's BVN code;
     * editTextBvnInput is the editable field for everyone else.
     */
    public TitleEditView viewTextBvn;
    public StateListTextView nextButton;

    public TitleEditView inputAccountNo;

    public ModelBankCardItem1 inputBank;
    public TitleEditView inputFirstName;
    public TitleEditView inputMiddleName;
    public TitleEditView inputLastName;

    public TitleEditView editTextBvnInput;
    public TitleEditView inputGender;
    public TitleEditView inputBirthday;

    /**
     * Bank picked in selectBankDialog. While it is null, Next stays disabled for tier-1 users and
     * the verify request has no bankCode.
     */
    public BankInfo selectedBank;
    public SelectBankDialog selectBankDialog;
    /**
     * Token from a successful verifyBvn. When it is non-empty, requestBvnVerification moves on to
     * verifyName. Every BVN edit clears it.
     */
    public String bvnToken;
    /**
     * BvnVerifyClickListener sets this to true when the consent dialog is accepted. After that,
     * requestBvnVerification calls verifyBvn directly.
     */
    public boolean bvnVerified = false;
    /**
     * Position in genderEntries, sent as its decimal string, so 1 becomes "1". getStyleResId
     * resets it to -1, which means no gender has been chosen yet.
     */
    public int genderIndex = 0;
    public String[] genderEntries;
    /**
     * Cached from handleBankList; a bank click fetches it again when it is null or empty.
     */
    public List<BankInfo> bankList;
    /**
     * Name rules from handleRegularRule. Each item carries a regex, the expected match result
     * pass, and the error text msg.
     */
    public List<RegularRuleRsp.DataBean> mRegularRuleList;

    @Override
    public void initViews() {
        // After the base setup, the bank list is prefetched so the bank dialog can open with data.
        super.initViews();
        ((ApplyBalanceNGPresenter) presenter).queryBankList();
        editTextBvnInput.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String text) {
                // Any BVN edit invalidates the previous token, so a fresh verifyBvn is needed
                // before verifyName.
                bvnToken = null;
                refreshNextButton();
            }
        });
        // These inputs share this fragment's OnTextInput, which only re-evaluates the Next button.
        inputGender.setOnTextInputListener(this);
        inputFirstName.setOnTextInputListener(this);
        inputMiddleName.setOnTextInputListener(this);
        inputLastName.setOnTextInputListener(this);
        inputAccountNo.setOnTextInputListener(this);
        // The button is evaluated once here to match the initial field contents. The name rules
        // are then prefetched with needVerify false, which only caches them.
        refreshNextButton();
        ((ApplyBalanceNGPresenter) presenter).getRegularRule(false);
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_apply_balance_ng_v2;
    }

    /**
     * A null current user counts as not tier 2, so refreshNextButton and Next apply the full
     * tier-1 checks.
     */
    public final boolean isTier2User() {
        User user = MainApplication.getInstance().getCurrentUser();
        return user != null && user.isTier2OrTier3User();
    }

    // Shows the fields for the user's tier and sets up the click handlers.
    @Override
    public int getStyleResId() {
        // -1 means no gender is chosen yet; the picker below opens with this index.
        genderIndex = -1;
        genderEntries = getResources().getStringArray(ArrayRes.core_gender_entries);
        User user = MainApplication.getInstance().getCurrentUser();
        // With no current user, neither branch runs and the visibility set in the layout is kept.
        if (user != null) {
            // The tier-2 path submits only gender and token, so the name, bank, account and
            // birthday inputs are hidden.
            if (isTier2User()) {
                inputFirstName.setVisibility(View.GONE);
                inputLastName.setVisibility(View.GONE);
                inputMiddleName.setVisibility(View.GONE);
                editTextBvnInput.setVisibility(View.GONE);
                viewTextBvn.setVisibility(View.VISIBLE);
                viewTextBvn.setEditText(user.getBvnCode());
                inputBank.setVisibility(View.GONE);
                inputAccountNo.setVisibility(View.GONE);
                inputBirthday.setVisibility(View.GONE);
            } else {
                editTextBvnInput.setVisibility(View.VISIBLE);
                viewTextBvn.setVisibility(View.GONE);
                inputFirstName.setVisibility(View.VISIBLE);
                inputMiddleName.setVisibility(View.VISIBLE);
                inputLastName.setVisibility(View.VISIBLE);
                // First and last name are prefilled from the stored user; the middle name is left
                // as it is.
                inputFirstName.setEditText(user.getFirstName());
                inputLastName.setEditText(user.getLastName());
                inputBank.setVisibility(View.VISIBLE);
                inputAccountNo.setVisibility(View.VISIBLE);
                inputBirthday.setVisibility(View.VISIBLE);
            }
        }
        // Choosing item which closes the picker, stores which and writes genderEntries[which] into
        // the gender field.
        inputGender.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(getContext());
            singleChoiceDialog.setTitle(StringResources.core_gender);
            singleChoiceDialog
                    .setSingleChoiceItems(genderEntries, genderIndex, (dialog, which) -> {
                        AutoTrackEvents.trackDialogClick(dialog, which);
                        dialog.dismiss();
                        genderIndex = which;
                        if (inputGender != null) {
                            inputGender.setEditText(genderEntries[which]);
                        }
                    })
                    .show();
        });
        // Next re-runs refreshNextButton as a guard and then branches by tier.
        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (!refreshNextButton()) return;
            if (!isTier2User()) {
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Login_TIER1_pager_Click_Next");
                // If no birthday was picked, getBirthdayCalendar's default of one day over 18
                // years ago is used. An age below 18 or above 100 puts an error on the birthday
                // field and stops.
                int age = DisplayUtils
                        .calculateAge(getBirthdayCalendar());
                if (age < 18 || age > 100) {
                    inputBirthday.setError(getString(StringResources.ac_msg_invalid_age));
                    return;
                }

                // The BVN must be exactly 11 characters, so a 10-character entry fails. Only the
                // length is checked here.
                String bvnTxt = getBvnInput();
                if (TextUtils.isEmpty(bvnTxt) || bvnTxt.length() != 11) {
                    setBvnErrorText(StringResources.ac_msg_invalid_bvn);
                    return;
                }


                // If the rules are missing, they are fetched with needVerify true, and
                // handleRegularRule resumes validation and verification when they arrive. This tap
                // stops, because verifyRule stays false.
                boolean verifyRule = false;
                if (mRegularRuleList != null && !mRegularRuleList.isEmpty()) {
                    verifyRule = validateRules();
                } else {
                    ((ApplyBalanceNGPresenter) presenter).getRegularRule(true);
                }
                if (!verifyRule) return;

                requestBvnVerification();
            } else {
                // Tier 2 submits directly, with no BVN or name verification in this fragment.
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Login_TIER2_pager_Click_Next");
                submitApplication();
            }
        });
        // One dialog instance is reused. Its callback fills the bank row with the name and a
        // circle-cropped icon, closes the dialog, and refreshes Next because tier 1 requires a
        // bank.
        selectBankDialog = new SelectBankDialog(getContext());
        selectBankDialog.setTitleText(getString(StringResources.core_select_bank));
        selectBankDialog.callBack = info -> {
            selectedBank = info;
            inputBank.bankNameTv.setText(info.bankName);
            CommonUtils.loadImage(inputBank.bankIconIv,
                    selectedBank.bankUrl,
                    new RequestOptions()
                            .placeholder(DrawableResources.cv_default_bank_account_logo)
                            .circleCrop()
            );
            selectBankDialog.dismiss();
            refreshNextButton();
        };
        inputBank.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // The dialog is shown first. If the cache is empty, the list is fetched and
            // handleBankList fills the dialog, since it is showing by then.
            if (selectBankDialog == null) return;
            selectBankDialog.show();
            boolean isBankListEmpty = bankList == null || bankList.isEmpty();
            if (isBankListEmpty) {
                ((ApplyBalanceNGPresenter) presenter).queryBankList();
            } else {
                selectBankDialog.setBanks(bankList);
            }
            // An earlier choice is highlighted again so that reopening the dialog shows the
            // current bank.
            if (selectedBank != null) {
                selectBankDialog.selectedBank = selectedBank;
                selectBankDialog.highlightBank(selectedBank);
            }
        });
        inputBirthday.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            SingleDatePickDialog singleDatePickDialog = new SingleDatePickDialog(getContext());
            // On dismiss, the picked date becomes the field's tag, which getBirthdayCalendar
            // reads, and is displayed as dd/MM/yyyy.
            singleDatePickDialog.setOnDismissListener(dialog -> {
                inputBirthday.setTag(singleDatePickDialog.getDate());
                inputBirthday.setEditText(TimeUtils.date2String(getBirthdayCalendar().getTime(),
                        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
            });
            singleDatePickDialog.show();
            // The bounds 18 and 100 match the age check on Next. The picker starts from the stored
            // tag or the default date.
            singleDatePickDialog.setYearRange(18, 100);
            singleDatePickDialog.setDate(getBirthdayCalendar());
        });
        return 0;
    }

    /**
     * Without a token, builds a verify request from the form and calls verifyBvn, asking for
     * consent the first time. With a token, checks the names through verifyName.
     */
    public final void requestBvnVerification() {
        if (TextUtils.isEmpty(bvnToken)) {
            BvnVerifyNoTokenReq request = new BvnVerifyNoTokenReq();
            // A missing view gives an empty string. Without a selected bank, bankCode is left at
            // the request's default.
            request.bankAccountNo = inputAccountNo != null ? inputAccountNo.getEditText() : "";
            if (selectedBank != null) {
                request.bankCode = selectedBank.bankCode;
            }
            request.bvn = getBvnInput();
            request.firstName = getFirstNameInput();
            request.middleName = inputMiddleName != null ? inputMiddleName.getEditText() : "";
            request.lastName = getLastNameInput();
            // This is "-1" when no gender was picked.
            request.gender = String.valueOf(this.genderIndex);
            // The birthday is sent as yyyy-MM-dd only when the field shows text, that is, after
            // the picker was used; otherwise it stays unset.
            if (!TextUtils.isEmpty(inputBirthday != null ? inputBirthday.getEditText() : "")) {
                request.birthday = TimeUtils
                        .date2String(getBirthdayCalendar().getTime(),
                                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            }
            // Consent is asked only once, so a retry after an error goes straight to verifyBvn.
            if (bvnVerified) {
                ((ApplyBalanceNGPresenter) presenter).verifyBvn(request);
            } else {
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                        new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
                builder.setTitle(StringResources.core_title_attention);
                builder.setMessage(StringResources.ac_msg_confirm_bvn_verify);
                builder.setCancelText(StringResources.core_cancel);
                builder.setOkButton(StringResources.ac_agree_and_confirm, new BvnVerifyClickListener(this,request));
                builder.show();
            }
        } else {
            // BVN token already present: verify the real name
            ApplyBalanceNGPresenter ngPresenter = (ApplyBalanceNGPresenter) presenter;
            ngPresenter.verifyName(getFirstNameInput(), getLastNameInput(), bvnToken);
        }
    }

    /**
     * Returns the Calendar stored as the birthday field's tag. Otherwise it returns a new default:
     * now minus 18 years, then minus 24 * 3600 * 1000 = 86,400,000 ms, which is one day earlier.
     * That value fits easily in an int, and each call builds a fresh default.
     */
    public final Calendar getBirthdayCalendar() {
        Object tag = inputBirthday.getTag();
        if (tag instanceof Calendar) {
            return (Calendar) tag;
        } else {
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR) - 18);
            newCalendar.setTimeInMillis(newCalendar.getTimeInMillis() - 24 * 3600 * 1000);
            return newCalendar;
        }
    }

    /**
     * Applies each rule in turn to the first, middle and last name. A name passes a rule when
     * RegexUtils.isMatch equals the rule's pass flag, so a rule with pass false rejects any name
     * its regex matches. The first failure puts that rule's msg on the field and returns false.
     */
    public final boolean validateRules() {
        String firstName = getFirstNameInput();
        String middleName = inputMiddleName != null ? inputMiddleName.getEditText() : "";
        String lastName = getLastNameInput();
        for (RegularRuleRsp.DataBean b : mRegularRuleList) {
            if (RegexUtils.isMatch(b.rule, firstName) != b.pass) {
                inputFirstName.setError(b.msg);
                return false;
            }
            // An empty middle name is optional and skips the rule.
            if (!TextUtils.isEmpty(middleName) && RegexUtils.isMatch(b.rule, middleName) != b.pass) {
                inputMiddleName.setError(b.msg);
                return false;
            }
            if (RegexUtils.isMatch(b.rule, lastName) != b.pass) {
                inputLastName.setError(b.msg);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty string rather than null when the view is unbound, so callers can test the
     * result with TextUtils.isEmpty.
     */
    public final String getBvnInput() {
        return editTextBvnInput != null ? editTextBvnInput.getEditText() : "";
    }

    // Binds the views of the layout.
    @Override
    public int getTitleResId() {
        // initViews and getStyleResId use these fields without null checks, so this binding must
        // happen before them.
        inputGender = rootView.findViewById(ResourceIds.inputGender);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);
        editTextBvnInput = rootView.findViewById(ResourceIds.editTextBvnInput);
        viewTextBvn = rootView.findViewById(ResourceIds.viewTextBvn);
        inputFirstName = rootView.findViewById(ResourceIds.inputFirstName);
        inputMiddleName = rootView.findViewById(ResourceIds.inputMiddleName);
        inputLastName = rootView.findViewById(ResourceIds.inputLastName);
        inputBank = rootView.findViewById(ResourceIds.inputBank);
        inputAccountNo = rootView.findViewById(ResourceIds.inputAccountNo);
        inputBirthday = rootView.findViewById(ResourceIds.inputBirthday);
        return 0;
    }

    public final String getFirstNameInput() {
        return inputFirstName != null ? inputFirstName.getEditText() : "";
    }

    public final String getLastNameInput() {
        return inputLastName != null ? inputLastName.getEditText() : "";
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ApplyBalanceNGPresenter();
    }

    @Override
    public void handleBankList(QueryBankListRsp rsp) {
        // A null response or null data keeps the existing cache.
        if (rsp == null) return;
        if (rsp.data != null) {
            bankList = rsp.data;
            // Only a visible dialog is updated; otherwise the next bank click sets the cached
            // list.
            if (selectBankDialog.isShowing()) {
                selectBankDialog.setBanks(bankList);
            }
        }
    }

    @Override
    public void handleRegularRule(RegularRuleRsp rsp, boolean needVerify) {
        if (rsp == null) return;
        // needVerify is true only for the Next tap that found no rules. The prefetch passes false
        // and only caches the list.
        if (rsp.isSuccess()) {
            mRegularRuleList = rsp.data;
            boolean verifyRule = false;
            if (needVerify) {
                // An empty rule list passes and goes on to verification.
                verifyRule = validateRules();
            }
            if (verifyRule) {
                requestBvnVerification();
            }
        } else {
            // On failure, the server message is shown and Next has to be tapped again.
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void setBvnErrorText(String message) {
        if (editTextBvnInput != null) {
            editTextBvnInput.setError(message);
        }
    }

    @Override
    public void setBvnErrorText(int msg) {
        // getString can throw, for example when the fragment is no longer attached or the id is
        // unknown. The exception is logged and no error text is shown.
        try {
            String msgText = getString(msg);
            if (editTextBvnInput != null) {
                editTextBvnInput.setError(msgText);
            }
        } catch (Exception e) {
            Log.e(tag, "setBvnErrorText: ", e);
        }
    }

    @Override
    public void handleVerifyBvnOK(BvnVerifyNoTokenRsp rsp) {
        // An empty token is ignored, so the form waits for another Next tap.
        if (rsp == null || TextUtils.isEmpty(rsp.bvnToken)) return;
        bvnToken = rsp.bvnToken;
        // With the token stored, this call takes the verifyName branch.
        requestBvnVerification();
    }

    @Override
    public void handleVerifyBvnError(String message) {
        // Only shows the error. bvnToken stays empty, so the next Next tap repeats verifyBvn.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = message;
        builder.setOkText(StringResources.core_confirm);
        builder.show();
    }

    @Override
    public void handleVerifyRealNameResult(CommonResult rsp) {
        if(rsp==null) return;
        // A successful name check is the last step before submitting.
        if (rsp.isSuccess()) {
            submitApplication();
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
                    new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
            builder.setTitle(StringResources.core_title_error_info);
            builder.message = rsp.getRespMsg();
            builder.setOkText(StringResources.core_confirm);
            builder.show();
        }
    }

    @Override
    public void setBvnReference(String bvnReference) {
        // do nothing
    }

    public final void submitApplication() {
        ApplyBalanceActivity applyBalanceActivity = null;
        // Submission goes through the host ApplyBalanceActivity's presenter, cast to
        // ApplyBalancePresenter. With any other host, nothing happens.
        if (activity instanceof ApplyBalanceActivity) {
            applyBalanceActivity = (ApplyBalanceActivity) activity;
        }
        if (applyBalanceActivity == null) return;
        ApplyBalanceReq request = new ApplyBalanceReq();
        // Only the gender index and bvnToken are sent. On the tier-2 path, bvnToken is null unless
        // handleVerifyBvnOK stored one earlier.
        request.gender = String.valueOf(genderIndex);
        request.bvnToken = bvnToken;
        ((ApplyBalancePresenter) applyBalanceActivity.presenter).applyForBalance(request);
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void enableSendSmsButton(boolean enable) {
        //do nothing
    }

     @Override
    public void OnTextInput(String text) {
        refreshNextButton();
    }

    /**
     * Gender is required for every user. Tier 1 also needs BVN, first and last name, account
     * number and a bank; middle name and birthday are not required here. The result also guards
     * the Next click.
     */
    public final boolean refreshNextButton() {
        boolean enableNext = !TextUtils.isEmpty(inputGender != null ? inputGender.getEditText() : "");
        if (!isTier2User()) {
            enableNext = enableNext
                    && !TextUtils.isEmpty(getBvnInput())
                    && !TextUtils.isEmpty(getFirstNameInput())
                    && !TextUtils.isEmpty(getLastNameInput())
                    && !TextUtils.isEmpty(inputAccountNo != null ? inputAccountNo.getEditText() : "")
                    && selectedBank != null;
        }
        // An unbound button is tolerated, and the computed state is still returned.
        if (nextButton != null)
            nextButton.setEnabled(enableNext);
        return enableNext;
    }

    /**
     * This and the following lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
    }
}
