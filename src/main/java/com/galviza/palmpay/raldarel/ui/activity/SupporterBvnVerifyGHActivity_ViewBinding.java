/*
 * Binds the identity screen's views into SupporterBvnVerifyGHActivity and wires two debounced
 * click handlers. Tapping the identity title fetches the document-type list again when none is
 * loaded. Otherwise it shows a single-choice dialog of the type names and passes the pick to
 * IdentityTypeClickListener. Tapping confirm checks the first name, the last name, the chosen type
 * and the number against the type's regex, stopping at the first failure. It then sends an
 * UpgradeGhanaLevelReq on an IO thread and delivers the result to UpgradeLevelObserver on the main
 * thread. unbind may run only once; a second call throws IllegalStateException.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.account.UpgradeGhanaLevelReq;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.dialog2.SingleChoiceDialog;
import app.res3.ViewIds;
import app.res3.StringResources;
import app.raldarel.presenter.BvnVerifyPresenter;
import app.raldarel.presenter.UpgradeLevelObserver;
import app.p2p.order.callbacks.IdentityTypeClickListener;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

public class SupporterBvnVerifyGHActivity_ViewBinding implements Unbinder {
    public SupporterBvnVerifyGHActivity target;
    /**
     * The identity title view, kept so unbind can detach its listener.
     */
    public View view10e1;
    /**
     * The confirm view, kept for the same reason.
     */
    public View view10d0;

    public SupporterBvnVerifyGHActivity_ViewBinding(SupporterBvnVerifyGHActivity target) {
        // Lookups start at the window's decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, which leads to the exception below.
        SupporterBvnVerifyGHActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTextViewIdentityTitle = null;
            target.mEditTextIdentity = null;
            target.mTextViewIdentityErrorText = null;
            target.mViewIdentityError = null;
            target.mInputFirstName = null;
            target.mInputLastName = null;
            this.view10e1.setOnClickListener(null);
            this.view10e1 = null;
            this.view10d0.setOnClickListener(null);
            this.view10d0 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    public SupporterBvnVerifyGHActivity_ViewBinding(final SupporterBvnVerifyGHActivity target, View view) {
        this.target = target;
        // The title view is both a field and a click target, so it is looked up once and reused
        // for the cast and for view10e1.
        View identityTitleView = Utils.findRequiredView(view, ViewIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle' and method 'onTextViewIdentityTitleClicked'");
        target.mTextViewIdentityTitle = Utils.castView(identityTitleView, ViewIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle'", TextView.class);
        this.view10e1 = identityTitleView;
        identityTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                List<IdIdentityListRsp.DataBean> list = target.identityList;
                // With no list loaded, a tap fetches it again instead of opening an empty dialog,
                // and the user has to tap again once the list arrives.
                if (list == null || list.isEmpty()) {
                    ((BvnVerifyPresenter) target.presenter).getIdIdentityList();
                    return;
                }
                // Labels come from each entry's certificatesName in list order, so the dialog's
                // chosen index maps straight back to identityList.
                String[] labels = new String[target.identityList.size()];
                for (int i = 0; i < target.identityList.size(); i++) {
                    labels[i] = target.identityList.get(i).certificatesName;
                }
                SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(target);
                singleChoiceDialog.setTitle(StringResources.p2p_select_identity_type);
                int selectedIndex = target.selectedIdentityIndex;
                // Preselects the stored choice, or item 0 while selectedIdentityIndex is still -1.
                // For example, with three types and no choice made, the first type is checked.
                singleChoiceDialog.setSingleChoiceItems(labels, selectedIndex >= 0 ? selectedIndex : 0, new IdentityTypeClickListener(target)).show();
            }
        });
        target.mEditTextIdentity = Utils.findRequiredViewAsType(view, ViewIds.editTextIdentity, "field 'mEditTextIdentity'", AppCompatEditText.class);
        target.mTextViewIdentityErrorText = Utils.findRequiredViewAsType(view, ViewIds.textViewIdentityErrorText, "field 'mTextViewIdentityErrorText'", TextView.class);
        target.mViewIdentityError = Utils.findRequiredViewAsType(view, ViewIds.viewIdentityError, "field 'mViewIdentityError'", LinearLayout.class);
        target.mInputFirstName = Utils.findRequiredViewAsType(view, ViewIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
        target.mInputLastName = Utils.findRequiredViewAsType(view, ViewIds.inputLastName, "field 'mInputLastName'", TitleEditView.class);
        View confirmView = Utils.findRequiredView(view, ViewIds.textViewConfirm, "method 'onTextViewConfirmClicked'");
        this.view10d0 = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                IdIdentityListRsp.DataBean dataBean;
                // A null input view counts as empty text, so validation fails rather than
                // throwing.
                boolean valid = !TextUtils.isEmpty(target.mInputFirstName != null ? target.mInputFirstName.getEditText() : "");
                if (valid) {
                    TitleEditView lastNameInput = target.mInputLastName;
                    if (TextUtils.isEmpty(lastNameInput != null ? lastNameInput.getEditText() : "")) {
                        target.mInputLastName.setError(target.getString(StringResources.core_msg_sth_is_empty, new Object[]{target.getString(StringResources.core_last_name)}));
                        valid = false;
                    } else {
                        // Without a loaded list the submit stops with valid set to false and no
                        // message shown.
                        if (target.identityList != null) {
                            // A negative index means no type has been chosen, and the error row
                            // asks the user to pick one.
                            if (target.selectedIdentityIndex < 0) {
                                target.showIdentityError(true, target.getString(StringResources.p2p_msg_select_identity_type));
                                valid = false;
                            } else {
                                AppCompatEditText identityInput = target.mEditTextIdentity;
                                String identityNumber = identityInput != null ? identityInput.getEditableText().toString() : "";
                                IdIdentityListRsp.DataBean selectedType = target.identityList.get(target.selectedIdentityIndex);
                                String rule = selectedType.rule;
                                // An empty number, or a selected type with no rule, shows the
                                // empty-field message filled with the selected type's name.
                                if (TextUtils.isEmpty(rule) || TextUtils.isEmpty(identityNumber)) {
                                    int index;
                                    target.showIdentityError(true, target.getString(StringResources.core_msg_sth_is_empty, new Object[]{(target.identityList != null && (index = target.selectedIdentityIndex) >= 0 && (dataBean = target.identityList.get(index)) != null) ? dataBean.certificatesName : ""}));
                                    valid = false;
                                } else {
                                    // The identity number must match the rule of the selected document type
                                    valid = Pattern.matches(rule, identityNumber);
                                    // Pattern.matches needs the whole number to match, not just a
                                    // part of it. For example, the rule [0-9]{3} accepts 123 but
                                    // rejects 1234, and a rejected number shows the type's own
                                    // errorMsg.
                                    if (!valid) {
                                        target.showIdentityError(true, selectedType.errorMsg);
                                    }
                                }
                            }
                        } else {
                            valid = false;
                        }
                    }
                } else {
                    // Only the first-name error is shown here; the last name and identity are not
                    // checked until the first name is filled in.
                    target.mInputFirstName.setError(target.getString(StringResources.core_msg_sth_is_empty, new Object[]{target.getString(StringResources.core_first_name)}));
                }
                if (valid) {
                    // Built only after every check above has passed.
                    UpgradeGhanaLevelReq upgradeGhanaLevelReq = new UpgradeGhanaLevelReq();
                    AppCompatEditText identityInput = target.mEditTextIdentity;
                    upgradeGhanaLevelReq.identityId = identityInput != null ? identityInput.getEditableText().toString() : "";
                    StringBuilder sb = new StringBuilder();
                    TitleEditView firstNameInput = target.mInputFirstName;
                    sb.append(firstNameInput != null ? firstNameInput.getEditText() : "");
                    sb.append(" ");
                    TitleEditView lastNameInput = target.mInputLastName;
                    sb.append(lastNameInput != null ? lastNameInput.getEditText() : "");
                    // identityName joins the first and last names with a single space, so A and B
                    // give "A B".
                    upgradeGhanaLevelReq.identityName = sb.toString();
                    // type is the selected entry's certificatesType code, not its display name,
                    // and it falls back to an empty string when no entry is chosen.
                    upgradeGhanaLevelReq.type = (target.identityList == null || target.selectedIdentityIndex < 0 || (dataBean = target.identityList.get(target.selectedIdentityIndex)) == null) ? "" : dataBean.certificatesType;
                    BvnVerifyPresenter bvnVerifyPresenter = (BvnVerifyPresenter) target.presenter;
                    // The loading view is shown before the request; nothing in this handler turns
                    // it off.
                    bvnVerifyPresenter.view.showLoadingView(true);
                    // The upgrade call runs on an IO thread, and UpgradeLevelObserver receives the
                    // result on the main thread.
                    ApiClient.Holder.INSTANCE.apiService.upgradeGhanaPalmPayLevel(upgradeGhanaLevelReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpgradeLevelObserver(bvnVerifyPresenter));
                }
            }
        });
    }
}
