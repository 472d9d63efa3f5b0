/*
 * Binds the Ghana level-up activity's views and wires two debounced click handlers that read the
 * activity's state only when clicked. Tapping the identity title shows a single-choice dialog of
 * the loaded identity types. If that list is null or empty, it asks the presenter to load it
 * instead. The confirm handler checks first name, last name, the selected type and the identity
 * number against that type's regex rule. Only if every check passes does it build an
 * UpgradeGhanaLevelReq and send it off the main thread, with the result going to
 * UpgradeLevelObserver. unbind clears the activity fields and listeners, and a second call throws.
 */
package com.galviza.palmpay.account.ui.activity;

import account.mvp.presenter.UpgradeLevelObserver;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.ui.callback.PalmPayLevelUpGhanaIdentityClickListener;
import account.mvp.presenter.PalmPayLevelUpGhanaPresenter;
import app.merchant.api.ApiClient;
import app.dialog2.SingleChoiceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

public class PalmPayLevelUpGhanaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what rejects a second unbind.
     */
    public PalmPayLevelUpGhanaActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    public View textViewIdentityTitleView;
    public View textViewConfirmView;

    public PalmPayLevelUpGhanaActivity_ViewBinding(PalmPayLevelUpGhanaActivity target) {
        // Binds against the window's decor view, so every required id must already be in the
        // activity's content, since ButterKnife's findRequiredView fails on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    public PalmPayLevelUpGhanaActivity_ViewBinding(final PalmPayLevelUpGhanaActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message ButterKnife raises when the id is
        // not found.
        view = Utils.findRequiredView(source, ResourceIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle' and method 'onTextViewIdentityTitleClicked'");
        target.mTextViewIdentityTitle = Utils.castView(view, ResourceIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle'", TextView.class);
        textViewIdentityTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                List<IdIdentityListRsp.DataBean> identityList = target.identityList;
                if (identityList != null && !identityList.isEmpty()) {
                    // Names are copied in list order, so a dialog position is the same as an index
                    // into identityList.
                    String[] names = new String[target.identityList.size()];
                    for (int index = 0; index < target.identityList.size(); index++) {
                        names[index] = target.identityList.get(index).certificatesName;
                    }
                    SingleChoiceDialog dialog = new SingleChoiceDialog(target);
                    dialog.setTitle(StringResources.ac_select_identity_type);
                    int selectedIndex = target.selectedIndex;
                    // A negative selectedIndex means no type has been chosen yet, so the first
                    // item is preselected; for example -1 shows item 0 checked.
                    dialog.setSingleChoiceItems(names, selectedIndex >= 0 ? selectedIndex : 0,
                            new PalmPayLevelUpGhanaIdentityClickListener(target)).show();
                } else {
                    // identity types not loaded yet
                    ((PalmPayLevelUpGhanaPresenter) target.presenter).getIdIdentityList();
                }
            }
        });
        // These fields are bound after the listener above is set, which is fine because the
        // handlers read them only at click time.
        target.mEditTextIdentity = Utils.findRequiredViewAsType(source, ResourceIds.editTextIdentity, "field 'mEditTextIdentity'", AppCompatEditText.class);
        target.mTextViewIdentityErrorText = Utils.findRequiredViewAsType(source, ResourceIds.textViewIdentityErrorText, "field 'mTextViewIdentityErrorText'", TextView.class);
        target.mViewIdentityError = Utils.findRequiredViewAsType(source, ResourceIds.viewIdentityError, "field 'mViewIdentityError'", LinearLayout.class);
        target.mInputFirstName = Utils.findRequiredViewAsType(source, ResourceIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
        target.mInputLastName = Utils.findRequiredViewAsType(source, ResourceIds.inputLastName, "field 'mInputLastName'", TitleEditView.class);
        view = Utils.findRequiredView(source, ResourceIds.textViewConfirm, "method 'onTextViewConfirmClicked'");
        textViewConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                TitleEditView firstNameInput = target.mInputFirstName;
                // Stays empty unless validation passes and a selected bean supplies its
                // certificatesType.
                String certificatesType = "";
                // Only the matching-rule branch sets this; every other path shows an error or
                // nothing, and no request is sent.
                boolean valid = false;
                // validate names, then the identity number against the selected type's rule
                if (TextUtils.isEmpty(firstNameInput != null ? firstNameInput.getEditText() : "")) {
                    target.mInputFirstName.setError(target.getString(StringResources.core_msg_sth_is_empty,
                            target.getString(StringResources.ac_first_name)));
                } else {
                    TitleEditView lastNameInput = target.mInputLastName;
                    if (TextUtils.isEmpty(lastNameInput != null ? lastNameInput.getEditText() : "")) {
                        target.mInputLastName.setError(target.getString(StringResources.core_msg_sth_is_empty,
                                target.getString(StringResources.ac_last_name)));
                    } else if (target.identityList != null) {
                        if (target.selectedIndex < 0) {
                            target.showIdentityError(true, target.getString(StringResources.ac_msg_select_identity_type));
                        } else {
                            EditText identityInput = target.mEditTextIdentity;
                            String identity;
                            if (identityInput != null) {
                                identity = identityInput.getEditableText().toString();
                            } else {
                                identity = "";
                            }
                            // The selected bean supplies both the regex rule and the error text
                            // shown on mismatch.
                            IdIdentityListRsp.DataBean bean = target.identityList.get(target.selectedIndex);
                            String rule = bean.rule;
                            // An empty rule or an empty identity both fall through to the "is
                            // empty" message that names the selected type.
                            if (!TextUtils.isEmpty(rule) && !TextUtils.isEmpty(identity)) {
                                // Pattern.matches needs the whole input to match, not a substring;
                                // a rule of [0-9]{4} accepts "1234" but rejects "12345".
                                if (Pattern.matches(rule, identity)) {
                                    valid = true;
                                } else {
                                    target.showIdentityError(true, bean.errorMsg);
                                }
                            } else {
                                List<IdIdentityListRsp.DataBean> identityList = target.identityList;
                                int selectedIndex;
                                IdIdentityListRsp.DataBean selectedBean;
                                String certificatesName;
                                // Re-reads the selected bean so the message can name the type; an
                                // empty name is used when no bean is available.
                                if (identityList != null && (selectedIndex = target.selectedIndex) >= 0
                                        && (selectedBean = identityList.get(selectedIndex)) != null) {
                                    certificatesName = selectedBean.certificatesName;
                                } else {
                                    certificatesName = "";
                                }
                                target.showIdentityError(true,
                                        target.getString(StringResources.core_msg_sth_is_empty, certificatesName));
                            }
                        }
                    }
                }
                if (valid) {
                    UpgradeGhanaLevelReq req = new UpgradeGhanaLevelReq();
                    EditText identityInput = target.mEditTextIdentity;
                    // The identity is read again from the field rather than reused from
                    // validation.
                    req.identityId = identityInput != null ? identityInput.getEditableText().toString() : "";
                    TitleEditView firstName = target.mInputFirstName;
                    TitleEditView lastName = target.mInputLastName;
                    // First and last names are joined with one space, for example "Ama" and
                    // "Mensah" give "Ama Mensah".
                    req.identityName = (firstName != null ? firstName.getEditText() : "") + " "
                            + (lastName != null ? lastName.getEditText() : "");
                    List<IdIdentityListRsp.DataBean> identityList = target.identityList;
                    if (identityList != null) {
                        int selectedIndex = target.selectedIndex;
                        if (selectedIndex >= 0) {
                            IdIdentityListRsp.DataBean bean = identityList.get(selectedIndex);
                            if (bean != null) {
                                certificatesType = bean.certificatesType;
                            }
                        }
                    }
                    // type carries the selected bean's certificatesType, or the empty string if no
                    // bean was found.
                    req.type = certificatesType;
                    PalmPayLevelUpGhanaPresenter presenter = (PalmPayLevelUpGhanaPresenter) target.presenter;
                    // The loading view is shown before the call; the response goes to
                    // UpgradeLevelObserver, which holds the presenter.
                    presenter.view.showLoadingView(true);
                    // The request runs on the io scheduler and the result is delivered on the main
                    // thread, so the observer can touch views.
                    ApiClient.Holder.INSTANCE.apiService.upgradeGhanaPalmPayLevel(req).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UpgradeLevelObserver(presenter));
                }
            }
        });
    }

    @Override
    public void unbind() {
        PalmPayLevelUpGhanaActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewIdentityTitle = null;
        target.mEditTextIdentity = null;
        target.mTextViewIdentityErrorText = null;
        target.mViewIdentityError = null;
        target.mInputFirstName = null;
        target.mInputLastName = null;

        // Removing the listeners drops the anonymous handlers, and with them their reference to
        // the activity.
        textViewIdentityTitleView.setOnClickListener(null);
        textViewIdentityTitleView = null;
        textViewConfirmView.setOnClickListener(null);
        textViewConfirmView = null;
    }
}
