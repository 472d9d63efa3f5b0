/*
 * Collects first name, last name and, for Ghana or Tanzania, an identity type and number for a
 * balance application, then hands them to the host ApplyBalanceActivity through its
 * ApplyBalanceReq. A SignUpStep2Presenter fetches identity types. handleIdIdentityListRsp stores
 * them in identityTypeList with parallel display names, and selectedIdentityIndex points into both
 * once the user picks one. updateIdentityHint fits the identity field's keyboard and filters to
 * the chosen type's rule, while updateNextButtonState gates the next button: quietly on each edit,
 * and with visible errors on submit. onPause copies the fields into the activity's request and
 * onResume puts them back, so the form survives leaving and returning.
 */
package com.galviza.palmpay.account.ui.fragment.sva;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpay.account.R;
import com.galviza.palmpay.account.R2;
import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep2Contract;
import account.mvp.presenter.SignUpStep2Presenter;
import app.base2.BasePresenterFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import app.base2.MainApplication;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.db.entity.User;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import app.dialog2.ConfirmAlertDialog;
import com.galviza.palmpay.custom_view.filter.NameInputFilter;
import com.galviza.palmpay.custom_view.filter.SpecialCharInputFilter;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Description：[apply balance] <br>
 */
public class ApplyBalanceGH1Fragment extends BasePresenterFragment
        implements SignUpStep2Contract.View {
    @BindView(R2.id.inputFirstName)
    public TitleEditView mInputFirstName;
    @BindView(R2.id.inputLastName)
    public TitleEditView mInputLastName;
    @BindView(R2.id.textViewNext)
    public StateListTextView mTextViewNext;
    @BindView(R2.id.textViewIdentityTitle)
    public TextView mTextViewIdentityTitle;
    @BindView(R2.id.editTextIdentity)
    public EditText mEditTextIdentity;
    @BindView(R2.id.viewIdentityError)
    public View mViewIdentityError;
    @BindView(R2.id.textViewIdentityErrorText)
    public TextView mTextViewIdentityErrorText;

    /**
     * Identity types from the last non-empty response; while it is null, the submit check treats
     * Ghana and Tanzania identity input as invalid.
     */
    public List<IdIdentityListRsp.DataBean> identityTypeList;
    /**
     * Display names parallel to identityTypeList, with the same size and index order.
     */
    public String[] identityTypeNames;
    /**
     * Index into identityTypeList and identityTypeNames of the chosen type; -1 means none has been
     * chosen yet.
     */
    public int selectedIdentityIndex = -1;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets the bound view
     * fields to null.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.ac_fragment_apply_balance_gh_1;
    }

    @Override
    public int getTitleResId() {
        // Binds the annotated view fields against rootView, so rootView must already exist here,
        // and the view fields stay null until this runs.
        unbinder = ButterKnife.bind(this, rootView);
        mEditTextIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the identity number hides a shown error, so the message only lasts
                // until the user changes the input.
                if (mViewIdentityError.getVisibility() == View.VISIBLE) {
                    showIdentityError(false, "");
                }
            }
        });
        return 0;
    }

    @Override
    public int getStyleResId() {
        // Outside Nigeria the two fields take their titles from the ac_first_name and ac_last_name
        // strings; in Nigeria the titles are left as they are.
        if (!MainApplication.isNigeria()) {
            mInputFirstName.setTitle(getResources().getString(R.string.ac_first_name));
            mInputLastName.setTitle(getResources().getString(R.string.ac_last_name));
        }
        // Both name fields cap length at the max_name_length integer resource and also pass input
        // through NameInputFilter.
        mInputFirstName.setInputFilter(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_name_length)),
                new NameInputFilter()
        });
        mInputLastName.setInputFilter(new InputFilter[]{
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_name_length)),
                new NameInputFilter()
        });
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        getApplyBalanceActivity();
        ((SignUpStep2Presenter) presenter).getIdIdentityList();
        // Prefills the names from the current user when there is one; otherwise the fields keep
        // whatever they already hold.
        User user = MainApplication.getInstance().getCurrentUser();
        if (user != null) {
            mInputFirstName.setEditText(user.getFirstName());
            mInputLastName.setEditText(user.getLastName());
            // Verified names cannot be edited
            if (user.isTier2User()) {
                // The last name is locked with no clear button or right icon, while the first name
                // gets an info icon next to its locked text.
                mInputLastName.setEnabled(false);
                mInputLastName.setShowClearButton(false);
                mInputLastName.setDrawableRight(null);

                mInputFirstName.setEnabled(false);
                mInputFirstName.setDrawableRight(getContext().getResources().getDrawable(R.drawable.cv_info_icon));
                // Returning true consumes every touch, so the field never reacts itself; only
                // ACTION_DOWN opens the attention dialog, so one tap shows it once.
                mInputFirstName.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
                        builder.setTitle(R.string.core_title_attention);
                        builder.setMessage(R.string.ac_msg_info_from_verified_info_filled);
                        builder.setOkText(R.string.core_confirm);
                        builder.show();
                    }
                    return true;
                });
            }

        }
        // The initial call uses checkOnly=true, so the button is enabled or disabled without
        // showing errors on an untouched form.
        updateNextButtonState(true);
        mInputFirstName.setOnTextInputListener(s -> updateNextButtonState(true));
        mInputLastName.setOnTextInputListener(s -> updateNextButtonState(true));
        // A second watcher on the identity field, next to the error-clearing one added during
        // binding; both run on each change, including the setText calls in updateIdentityHint and
        // onResume.
        mEditTextIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState(true);
            }
        });
    }


    @Override
    public IBasePresenter createPresenter() {
        return new SignUpStep2Presenter();
    }

    /**
     * These getters return an empty string once the views are unbound, so callers after
     * onDestroyView see empty input instead of a null view.
     */
    public final String getFirstNameText() {
        return mInputFirstName != null ? mInputFirstName.getEditText() : "";
    }

    public final String getLastNameText() {
        return mInputLastName != null ? mInputLastName.getEditText() : "";
    }

    public final String getIdentityText() {
        return mEditTextIdentity != null ? mEditTextIdentity.getEditableText().toString() : "";
    }



    @Override
    public void showLoadingView(boolean showLoading) {
        showLoading2(showLoading);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }


    @Override
    public void handleRegularRule(RegularRuleRsp rsp, boolean checkOnly) {

    }

    @Override
    public void handleIdIdentityListRsp(IdIdentityListRsp rsp) {
        // A null or empty reply leaves any earlier list and selection untouched.
        if (rsp == null || rsp.data == null || rsp.data.isEmpty()) {
            return;
        }

        // Without the identity field the reply is dropped, and identityTypeList keeps its previous
        // value.
        if (mEditTextIdentity == null) {
            return;
        }

        identityTypeList = rsp.data;
        // Names are copied by index, so identityTypeNames[i] labels identityTypeList.get(i).
        identityTypeNames = new String[identityTypeList.size()];
        for (int i = 0; i < identityTypeNames.length; i++) {
            identityTypeNames[i] = identityTypeList.get(i).certificatesName;
        }
    }

    @Override
    public void handleCheckInvitationCode(CommonResult rsp) {

    }

    @Override
    public void showRetryIdentityListDialog(String msg) {
        Context context = getContext();
        // Without a context, the title and button text stay null.
        String title = context != null ? context.getString(R.string.core_title_error_info) : null;
        String okText = context != null ? context.getString(R.string.core_try_again) : null;

        // The OK button sends the identity list request again, so each failure can be retried from
        // the dialog.
        View.OnClickListener okListener = v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ((SignUpStep2Presenter) presenter).getIdIdentityList();
        };
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(
                context, com.galviza.palmpay.custom_view.R.layout.cv_layout_alert_dialog);
        dialog.message = msg;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = okText;
        dialog.cancelTextSize = -1.0F;
        dialog.okTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = okListener;
        dialog.closeListener = null;
        dialog.hideClose = false;
        dialog.gravity = 0;
        dialog.show();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the error row keeps its space and the layout does
     * not shift; its text is also cleared.
     */
    public final void showIdentityError(boolean showError, String msg) {
        if (showError) {
            mTextViewIdentityErrorText.setText(msg);
            mViewIdentityError.setVisibility(View.VISIBLE);
        } else {
            mViewIdentityError.setVisibility(View.INVISIBLE);
            mTextViewIdentityErrorText.setText("");
        }
    }

    /**
     * Returns whether the form is complete and sets the next button's enabled state to match. With
     * checkOnly true it only tests that both names are non-empty and, in Ghana only, that the
     * identity text is non-empty, and it shows no errors. With checkOnly false it also marks empty
     * names on the fields and, in Ghana or Tanzania, checks the chosen identity type and its rule.
     */
    public final boolean updateNextButtonState(boolean checkOnly) {
        boolean valid = true;

        String firstNameText = getFirstNameText();
        if (TextUtils.isEmpty(firstNameText)) {
            valid = false;
            if (!checkOnly) {
                mInputFirstName.setError(getString(R.string.core_msg_sth_is_empty,
                        getString(R.string.ac_first_name)));
            }
        }

        String lastNameText = getLastNameText();
        if (TextUtils.isEmpty(lastNameText)) {
            valid = false;
            if (!checkOnly) {
                mInputLastName.setError(getString(R.string.core_msg_sth_is_empty,
                        getString(R.string.ac_last_name)));
            }
        }

        if (!checkOnly) {
            boolean idValid = true;
            if (MainApplication.isGhana() || MainApplication.isTanzania()) {
                if (identityTypeList != null) {
                    // No type picked yet, so the user is asked to choose one.
                    if (selectedIdentityIndex < 0) {
                        showIdentityError(true, getString(R.string.ac_msg_select_identity_type));
                        idValid = false;
                    } else {
                        String identity = getIdentityText();
                        IdIdentityListRsp.DataBean item = identityTypeList.get(selectedIdentityIndex);
                        String rule = item.rule;
                        // The whole input must match the type's rule, since Pattern.matches
                        // anchors both ends: with a rule of \d{10}, the input 12345 fails and the
                        // item's errorMsg is shown.
                        if (!TextUtils.isEmpty(rule) && !TextUtils.isEmpty(identity)) {
                            if (!Pattern.matches(rule, identity)) {
                                showIdentityError(true, item.errorMsg);
                                idValid = false;
                            }
                        } else {
                            // An empty rule or an empty number are both reported as an empty
                            // field, named by the chosen type's certificatesName.
                            showIdentityError(true,
                                    getString(R.string.core_msg_sth_is_empty,
                                            identityTypeList != null
                                                    && selectedIdentityIndex >= 0
                                                    && (item = identityTypeList
                                                    .get(selectedIdentityIndex)) != null ? item.certificatesName : ""));
                            idValid = false;
                        }
                    }
                } else {
                    // The types were never loaded, so the form is invalid, but no identity error
                    // is shown.
                    idValid = false;
                }
            }
            valid = valid && idValid;
        } else {
            // Live checks require identity text only in Ghana, so in Tanzania the button can
            // enable before a number is typed; the full check on submit still covers Tanzania.
            if (MainApplication.isGhana()) {
                String idText = getIdentityText();
                valid = valid && !TextUtils.isEmpty(idText);
            }
        }
        if (mTextViewNext != null) {
            mTextViewNext.setEnabled(valid);
        }
        return valid;
    }

    /**
     * Returns null when the host activity is not an ApplyBalanceActivity, so each caller must
     * check before use.
     */
    public final ApplyBalanceActivity getApplyBalanceActivity() {
        if (activity instanceof ApplyBalanceActivity) {
            return (ApplyBalanceActivity) activity;
        }
        return null;
    }

    /**
     * which must be a valid index into both identityTypeList and identityTypeNames; the title
     * shows the type's name, the number is cleared, and the hint, keyboard and filters follow the
     * type.
     */
    public final void updateIdentityHint(int which) {
        if (identityTypeList != null && identityTypeNames != null) {
            if (mTextViewIdentityTitle != null) {
                mTextViewIdentityTitle.setText(identityTypeNames[which]);
            }

            if (mEditTextIdentity != null) {
                mEditTextIdentity.setText("");
                IdIdentityListRsp.DataBean item = identityTypeList.get(which);
                mEditTextIdentity.setHint(item.caseMsg);
                String rule = item.rule;
                int maxLength = item.maxLength;
                // First probe is maxLength zeros, e.g. maxLength 4 gives 0000, to test whether the
                // rule accepts an all-digit value of full length.
                StringBuilder maxLengthRule = new StringBuilder();
                while (maxLength > 0) {
                    maxLengthRule.append("0");
                    maxLength--;
                }
                // Use a numeric keyboard only if the rule accepts all digits and rejects a leading letter
                if (!TextUtils.isEmpty(rule) && Pattern.matches(rule, maxLengthRule.toString())) {
                    // Second probe is a letter followed by digits of the same total length, e.g.
                    // A000 for maxLength 4. Rule \d{4} accepts 0000 but not A000, so the numeric
                    // keyboard is used; [A-Z0-9]{4} accepts both, so text input is kept.
                    StringBuilder firstCharRule = new StringBuilder("A");
                    int min = item.maxLength;
                    while (min > 1) {
                        firstCharRule.append("0");
                        min--;
                    }

                    if (!Pattern.matches(rule, firstCharRule.toString())) {
                        mEditTextIdentity.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mEditTextIdentity.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(item.maxLength)
                        });
                    } else {
                        mEditTextIdentity.setInputType(InputType.TYPE_CLASS_TEXT);
                        mEditTextIdentity.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(item.maxLength),
                                new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f] \n")
                        });
                    }
                } else {
                    // Rules that reject the all-digit probe, and empty rules, also get text input
                    // with the length cap and character filter.
                    mEditTextIdentity.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEditTextIdentity.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(item.maxLength),
                            new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f] \n")
                    });
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Copies the current form into the activity's existing request so onResume can read it
        // back; the type is written only when one is selected, otherwise the earlier
        // certificatesType stays.
        ApplyBalanceActivity activity = getApplyBalanceActivity();
        if (activity != null) {
            ApplyBalanceReq req = activity.getApplyBalanceReq();
            req.firstName = getFirstNameText();
            req.lastName = getLastNameText();
            if (MainApplication.isGhana() || MainApplication.isTanzania()) {
                req.certificatesId = getIdentityText();
                if (identityTypeList != null && selectedIdentityIndex >= 0) {
                    req.certificatesType = identityTypeList.get(selectedIdentityIndex).certificatesType;
                }
            }
            activity.applyBalanceReq = req;
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores only non-empty saved names, so an empty saved value does not wipe what is on
        // screen.
        ApplyBalanceActivity activity = getApplyBalanceActivity();
        if (activity == null) {
            return;
        }
        ApplyBalanceReq req = activity.getApplyBalanceReq();
        if (!TextUtils.isEmpty(req.firstName)) {
            mInputFirstName.setEditText(req.firstName);
        }
        if (!TextUtils.isEmpty(req.lastName)) {
            mInputLastName.setEditText(req.lastName);
        }
        ApplyBalanceActivity balanceActivity = getApplyBalanceActivity();
        if (balanceActivity != null) {
            // Restoring the identity needs the type list loaded plus both a saved number and a
            // saved type; without a loaded list, the saved number is not put back here.
            if (identityTypeList != null && !identityTypeList.isEmpty()) {
                ApplyBalanceReq savedReq = balanceActivity.getApplyBalanceReq();
                if (!TextUtils.isEmpty(savedReq.certificatesId) && !TextUtils.isEmpty(savedReq.certificatesType)) {
                    for (int i = 0; i < identityTypeList.size(); i++) {
                        if (savedReq.certificatesType.equals(identityTypeList.get(i).certificatesType)) {
                            // The first type whose certificatesType equals the saved one is
                            // chosen; with no match, selectedIdentityIndex keeps its earlier
                            // value.
                            selectedIdentityIndex = i;
                            break;
                        }
                    }
                    if (selectedIdentityIndex >= 0) {
                        // updateIdentityHint clears the field, so the saved number has to be set
                        // after it.
                        updateIdentityHint(selectedIdentityIndex);
                        mEditTextIdentity.setText(savedReq.certificatesId);
                    }
                }
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
