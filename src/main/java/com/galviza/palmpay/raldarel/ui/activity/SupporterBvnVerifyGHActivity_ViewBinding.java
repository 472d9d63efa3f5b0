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

/**
 * Binds the Ghana identity screen: identity type picker, identity number field, name fields and
 * confirm.
 */
public class SupporterBvnVerifyGHActivity_ViewBinding implements Unbinder {
    public SupporterBvnVerifyGHActivity target;
    public View view10e1;
    public View view10d0;

    public SupporterBvnVerifyGHActivity_ViewBinding(SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity) {
        this(supporterBvnVerifyGHActivity, supporterBvnVerifyGHActivity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity = this.target;
        if (supporterBvnVerifyGHActivity != null) {
            this.target = null;
            supporterBvnVerifyGHActivity.mTextViewIdentityTitle = null;
            supporterBvnVerifyGHActivity.mEditTextIdentity = null;
            supporterBvnVerifyGHActivity.mTextViewIdentityErrorText = null;
            supporterBvnVerifyGHActivity.mViewIdentityError = null;
            supporterBvnVerifyGHActivity.mInputFirstName = null;
            supporterBvnVerifyGHActivity.mInputLastName = null;
            this.view10e1.setOnClickListener(null);
            this.view10e1 = null;
            this.view10d0.setOnClickListener(null);
            this.view10d0 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Every bound id must exist in the layout, otherwise findRequired* throws.
     */
    public SupporterBvnVerifyGHActivity_ViewBinding(final SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity, View view) {
        this.target = supporterBvnVerifyGHActivity;
        View identityTitleView = Utils.findRequiredView(view, ViewIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle' and method 'onTextViewIdentityTitleClicked'");
        supporterBvnVerifyGHActivity.mTextViewIdentityTitle = Utils.castView(identityTitleView, ViewIds.textViewIdentityTitle, "field 'mTextViewIdentityTitle'", TextView.class);
        this.view10e1 = identityTitleView;
        identityTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity2 = supporterBvnVerifyGHActivity;
                List<IdIdentityListRsp.DataBean> list = supporterBvnVerifyGHActivity2.identityList;
                // With no list loaded, tapping the title requests it again instead of opening an
                // empty picker.
                if (list == null || list.isEmpty()) {
                    ((BvnVerifyPresenter) supporterBvnVerifyGHActivity2.presenter).getIdIdentityList();
                    return;
                }
                // Labels are built in list order, so a picker position equals an index into
                // identityList.
                String[] strArr = new String[supporterBvnVerifyGHActivity2.identityList.size()];
                for (int i = 0; i < supporterBvnVerifyGHActivity2.identityList.size(); i++) {
                    strArr[i] = supporterBvnVerifyGHActivity2.identityList.get(i).certificatesName;
                }
                SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(supporterBvnVerifyGHActivity2);
                singleChoiceDialog.setTitle(StringResources.p2p_select_identity_type);
                int selectedIndex = supporterBvnVerifyGHActivity2.selectedIdentityIndex;
                // Preselects the stored choice, or the first item while nothing has been chosen
                // (-1).
                singleChoiceDialog.setSingleChoiceItems(strArr, selectedIndex >= 0 ? selectedIndex : 0, new IdentityTypeClickListener(supporterBvnVerifyGHActivity2)).show();
            }
        });
        supporterBvnVerifyGHActivity.mEditTextIdentity = Utils.findRequiredViewAsType(view, ViewIds.editTextIdentity, "field 'mEditTextIdentity'", AppCompatEditText.class);
        supporterBvnVerifyGHActivity.mTextViewIdentityErrorText = Utils.findRequiredViewAsType(view, ViewIds.textViewIdentityErrorText, "field 'mTextViewIdentityErrorText'", TextView.class);
        supporterBvnVerifyGHActivity.mViewIdentityError = Utils.findRequiredViewAsType(view, ViewIds.viewIdentityError, "field 'mViewIdentityError'", LinearLayout.class);
        supporterBvnVerifyGHActivity.mInputFirstName = Utils.findRequiredViewAsType(view, ViewIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
        supporterBvnVerifyGHActivity.mInputLastName = Utils.findRequiredViewAsType(view, ViewIds.inputLastName, "field 'mInputLastName'", TitleEditView.class);
        View confirmView = Utils.findRequiredView(view, ViewIds.textViewConfirm, "method 'onTextViewConfirmClicked'");
        this.view10d0 = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                IdIdentityListRsp.DataBean dataBean;
                SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity2 = supporterBvnVerifyGHActivity;
                boolean z = !TextUtils.isEmpty(supporterBvnVerifyGHActivity2.mInputFirstName != null ? supporterBvnVerifyGHActivity2.mInputFirstName.getEditText() : "");
                if (z) {
                    SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity3 = supporterBvnVerifyGHActivity;
                    TitleEditView titleEditView = supporterBvnVerifyGHActivity3.mInputLastName;
                    if (TextUtils.isEmpty(titleEditView != null ? titleEditView.getEditText() : "")) {
                        supporterBvnVerifyGHActivity.mInputLastName.setError(supporterBvnVerifyGHActivity.getString(StringResources.core_msg_sth_is_empty, new Object[]{supporterBvnVerifyGHActivity.getString(StringResources.core_last_name)}));
                        z = false;
                    } else {
                        SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity4 = supporterBvnVerifyGHActivity;
                        // A null identityList blocks submission without showing any message.
                        if (supporterBvnVerifyGHActivity4.identityList != null) {
                            if (supporterBvnVerifyGHActivity4.selectedIdentityIndex < 0) {
                                supporterBvnVerifyGHActivity4.showIdentityError(true, supporterBvnVerifyGHActivity4.getString(StringResources.p2p_msg_select_identity_type));
                                z = false;
                            } else {
                                SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity5 = supporterBvnVerifyGHActivity;
                                AppCompatEditText appCompatEditText = supporterBvnVerifyGHActivity5.mEditTextIdentity;
                                String obj = appCompatEditText != null ? appCompatEditText.getEditableText().toString() : "";
                                IdIdentityListRsp.DataBean dataBean2 = supporterBvnVerifyGHActivity5.identityList.get(supporterBvnVerifyGHActivity5.selectedIdentityIndex);
                                String str = dataBean2.rule;
                                // An empty rule from the list is treated like an empty number. The
                                // empty-field message names the selected type.
                                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(obj)) {
                                    int index;
                                    supporterBvnVerifyGHActivity5.showIdentityError(true, supporterBvnVerifyGHActivity5.getString(StringResources.core_msg_sth_is_empty, new Object[]{(supporterBvnVerifyGHActivity5.identityList != null && (index = supporterBvnVerifyGHActivity5.selectedIdentityIndex) >= 0 && (dataBean = supporterBvnVerifyGHActivity5.identityList.get(index)) != null) ? dataBean.certificatesName : ""}));
                                    z = false;
                                } else {
                                    // The identity number must match the rule of the selected document type
                                    z = Pattern.matches(str, obj);
                                    // Pattern.matches needs the whole number to match: rule
                                    // "\d{3}" accepts "123" but not "1234". A rule that is not a
                                    // valid regex throws PatternSyntaxException. A mismatch shows
                                    // the type's own errorMsg.
                                    if (!z) {
                                        supporterBvnVerifyGHActivity5.showIdentityError(true, dataBean2.errorMsg);
                                    }
                                }
                            }
                        } else {
                            z = false;
                        }
                    }
                } else {
                    supporterBvnVerifyGHActivity2.mInputFirstName.setError(supporterBvnVerifyGHActivity2.getString(StringResources.core_msg_sth_is_empty, new Object[]{supporterBvnVerifyGHActivity2.getString(StringResources.core_first_name)}));
                }
                if (z) {
                    // identityName joins first and last name with one space, so "A" and "B" give
                    // "A B". type is the selected entry's certificatesType.
                    UpgradeGhanaLevelReq upgradeGhanaLevelReq = new UpgradeGhanaLevelReq();
                    SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity6 = supporterBvnVerifyGHActivity;
                    AppCompatEditText appCompatEditText2 = supporterBvnVerifyGHActivity6.mEditTextIdentity;
                    upgradeGhanaLevelReq.identityId = appCompatEditText2 != null ? appCompatEditText2.getEditableText().toString() : "";
                    StringBuilder sb = new StringBuilder();
                    TitleEditView titleEditView2 = supporterBvnVerifyGHActivity6.mInputFirstName;
                    sb.append(titleEditView2 != null ? titleEditView2.getEditText() : "");
                    sb.append(" ");
                    TitleEditView titleEditView3 = supporterBvnVerifyGHActivity6.mInputLastName;
                    sb.append(titleEditView3 != null ? titleEditView3.getEditText() : "");
                    upgradeGhanaLevelReq.identityName = sb.toString();
                    SupporterBvnVerifyGHActivity supporterBvnVerifyGHActivity7 = supporterBvnVerifyGHActivity;
                    upgradeGhanaLevelReq.type = (supporterBvnVerifyGHActivity7.identityList == null || supporterBvnVerifyGHActivity7.selectedIdentityIndex < 0 || (dataBean = supporterBvnVerifyGHActivity7.identityList.get(supporterBvnVerifyGHActivity7.selectedIdentityIndex)) == null) ? "" : dataBean.certificatesType;
                    BvnVerifyPresenter bvnVerifyPresenter = (BvnVerifyPresenter) supporterBvnVerifyGHActivity.presenter;
                    bvnVerifyPresenter.view.showLoadingView(true);
                    // The request runs on io and the result reaches UpgradeLevelObserver on the
                    // main thread.
                    ApiClient.Holder.INSTANCE.apiService.upgradeGhanaPalmPayLevel(upgradeGhanaLevelReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpgradeLevelObserver(bvnVerifyPresenter));
                }
            }
        });
    }
}
