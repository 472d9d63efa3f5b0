/*
 * Shows a read-only summary of a submitted supporter application. `setupView` first lets ARouter
 * inject the bean passed under `"data"`. It then binds every row and photo holder, labels the
 * photo holders, and calls `fillData`, which maps the approval status to an image and message and
 * copies bean and current-user values into the rows. Optional rows are hidden when their value is
 * empty. The confirm button sends the same bean on to the profile collection route. The bean is
 * also written to the saved instance state, and restoring it reruns `fillData` against the views
 * that are already bound.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import com.app.pay.widget.photo.PhotoItemHolder;
import app.resources3.ArrayRes;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.util.CommonUtils;

/**
 * Callers reach this screen by this path and pass the application bean under the `"data"` key.
 */
@Route(path = "/p2p/supporter_apply_result")
public class SupporterApplyResultActivity extends BaseActivity {
    /**
     * Filled by the ARouter injection in `setupView`, and replaced in `onRestoreInstanceState`.
     * While it is null, `fillData` leaves every view at its layout default.
     */
    @Autowired(name = "data")
    public SupporterApplicationStateRsp.DataBean dataBean;

    public PhotoItemHolder passportPhotoLayout;
    public PhotoItemHolder idPhotoLayout;
    public PhotoItemHolder addressPhotoLayout;
    public PhotoItemHolder commercialPhotoLayout;
    public PhotoItemHolder agreementPhotoLayout;
    public TextView messageView;
    public TitleEditView firstNameView;
    public TitleEditView lastNameView;
    public TitleEditView birthdayView;
    public TitleEditView mobileView;
    public TitleEditView emailView;
    public TitleEditView businessDevCodeView;
    public TitleEditView titleView;
    public TitleEditView genderView;
    public TitleEditView idTypeView;
    public TitleEditView idNumberView;
    public TitleEditView postalAddressDetailView;
    public TitleEditView postalAddressView;
    public TitleEditView businessAddressDetailView;
    public TitleEditView businessAddressView;
    public TitleEditView outletsNumberView;
    public TitleEditView taxNumberView;
    public TitleEditView businessRegisterNumberView;
    public TextView confirmButton;
    public ImageView resultImage;
    public TitleEditView campaignCodeView;
    public TitleEditView inviterCodeView;
    public TitleEditView recruitedSourceView;
    public TitleEditView mobile2View;
    public TitleEditView businessTypeView;
    public TitleEditView houseNoView;
    public TitleEditView streetView;
    public TitleEditView landmarkView;
    public TitleEditView areaView;
    public TitleEditView stateView;
    /**
     * Loaded in `fillData`. `gender` indexes this array directly, while `title` is one-based
     * against `titleEntries`.
     */
    public String[] genderEntries;
    public String[] titleEntries;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_supporter_apply_result;
    }

    @Override
    public void setupView() {
        // Must run before `fillData`, otherwise `dataBean` is still null and the screen stays
        // empty.
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0.0F);

        // Each holder wraps an included photo layout. Its title and description texts are set just
        // below, and its image is set later from the bean's path strings.
        passportPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutPhoto));
        idPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutIdPhoto));
        addressPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutAddressPhoto));
        commercialPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutCommercialPhoto));
        agreementPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutUploadAgreementPhoto));

        messageView = findViewById(ViewIds.textViewMessage);
        firstNameView = findViewById(ViewIds.viewFirstName);
        lastNameView = findViewById(ViewIds.viewLastName);
        birthdayView = findViewById(ViewIds.viewBirthday);
        mobileView = findViewById(ViewIds.viewMobile);
        emailView = findViewById(ViewIds.viewEmail);
        businessDevCodeView = findViewById(ViewIds.viewBusinessDevCode);
        titleView = findViewById(ViewIds.viewTitle);
        genderView = findViewById(ViewIds.viewGender);
        idTypeView = findViewById(ViewIds.viewIdType);
        idNumberView = findViewById(ViewIds.viewIdNumber);
        postalAddressDetailView = findViewById(ViewIds.viewPostalAddressDetail);
        postalAddressView = findViewById(ViewIds.viewPostalAddress);
        businessAddressDetailView = findViewById(ViewIds.viewBusinessAddressDetail);
        businessAddressView = findViewById(ViewIds.viewBusinessAddress);
        outletsNumberView = findViewById(ViewIds.viewNumberOfOutlets);
        taxNumberView = findViewById(ViewIds.viewTaxNumber);
        businessRegisterNumberView = findViewById(ViewIds.viewRegistrationNumber);
        confirmButton = findViewById(ViewIds.textViewConfirm);
        resultImage = findViewById(ViewIds.imageViewResult);
        campaignCodeView = findViewById(ViewIds.viewCampaignCode);
        inviterCodeView = findViewById(ViewIds.viewInviterCode);
        recruitedSourceView = findViewById(ViewIds.viewRecruitedSource);
        mobile2View = findViewById(ViewIds.viewMobile2);
        businessTypeView = findViewById(ViewIds.viewTypeOfBusiness);
        houseNoView = findViewById(ViewIds.viewHouseNo);
        streetView = findViewById(ViewIds.viewStreet);
        landmarkView = findViewById(ViewIds.viewLandmark);
        areaView = findViewById(ViewIds.viewArea);
        stateView = findViewById(ViewIds.viewState);

        passportPhotoLayout.titleText.setText(StringResources.p2p_passport_photo);
        passportPhotoLayout.descText.setText(StringResources.p2p_msg_passport_photo);

        idPhotoLayout.titleText.setText(StringResources.p2p_id_capture);
        idPhotoLayout.descText.setText(StringResources.p2p_msg_id_capture);

        addressPhotoLayout.titleText.setText(StringResources.p2p_proof_of_address);
        addressPhotoLayout.descText.setText(StringResources.p2p_msg_proof_of_address);

        commercialPhotoLayout.titleText.setText(StringResources.p2p_proof_of_commercial_activities);
        commercialPhotoLayout.descText.setText(StringResources.p2p_msg_proof_of_commercial_activities);

        agreementPhotoLayout.titleText.setText(StringResources.p2p_proof_of_agreement_activities);
        agreementPhotoLayout.descText.setText(StringResources.p2p_msg_proof_of_agreement_activities);

        setTitle(getString(StringResources.p2p_verifying_title));

        // Every view field must be assigned by this point. With a non-null bean, any unassigned
        // field would throw a `NullPointerException` inside `fillData`.
        fillData();

        // The confirm button forwards the same bean under the same `"data"` key. It is only
        // reachable when `fillData` did not hide it, which happens in the approving state.
        confirmButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/p2p/supporter_profile_collect").withParcelable("data", dataBean)
                    .navigation();
        });
    }


    /**
     * Populates the rows in one pass over `dataBean`; calling it again simply overwrites the texts
     * and images. Statuses other than approving or rejected match neither branch below and keep
     * the layout's default image and message.
     */
    public final void fillData() {
        if (dataBean != null) {
            // Approving shows a fixed verifying message and hides confirm. Rejected shows the
            // server's `comments` text and leaves confirm visible.
            if (dataBean.approveStatus == SupporterApplicationStateRsp.STATE_APPROVING) {
                resultImage.setImageResource(DrawableIds.cv_apply_verifying);
                messageView.setText(StringResources.p2p_msg_application_verifying);
                confirmButton.setVisibility(View.GONE);
            } else if (dataBean.approveStatus == SupporterApplicationStateRsp.STATE_REJECTED) {
                resultImage.setImageResource(DrawableIds.cv_apply_rejected);
                messageView.setText(dataBean.comments);
            }
            // The photo rows take the bean's path strings parsed as URIs and hand them to each
            // holder.
            passportPhotoLayout.setImage(Uri.parse(dataBean.photoPath));
            idPhotoLayout.setImage(Uri.parse(dataBean.idCardPhotoPath));
            addressPhotoLayout.setImage(Uri.parse(dataBean.proofAddressPhotoPath));

            genderEntries = getResources().getStringArray(ArrayRes.core_gender_entries);
            titleEntries = getResources().getStringArray(ArrayRes.p2p_title_entries);
            // `gender` is used as a zero-based index with no guard, so it must lie within the
            // `core_gender_entries` range; for example, 1 selects the second entry.
            genderView.setEditText(genderEntries[dataBean.gender]);
            // `title` is one-based: 1 maps to `titleEntries[0]`. A value of 0 or one past the end
            // throws, is caught and logged, and the title row keeps its previous text.
            try {
                titleView.setEditText(titleEntries[dataBean.title - 1]);
            } catch (Exception e) {
                Log.e(TAG, "fillData: ", e);
            }


            // Name, mobile and birthday come from the signed-in user rather than the bean. With no
            // current user those rows are left untouched.
            User user = MainApplication.getInstance().getCurrentUser();
            if (user != null) {
                firstNameView.setEditText(user.getFirstName());
                lastNameView.setEditText(user.getLastName());
                mobileView.setEditText(CommonUtils.stripCountryCode(user.getPhoneNumber()));
                birthdayView.setEditText(user.getBirthday());
            }

            // An empty email hides the row, but its text is still set either way.
            if (TextUtils.isEmpty(dataBean.email)) {
                emailView.setVisibility(View.GONE);
            }
            emailView.setEditText(dataBean.email);

            if (TextUtils.isEmpty(dataBean.businessDevCode)) {
                businessDevCodeView.setVisibility(View.GONE);
            }
            // The development code is passed through `CommonUtils.stripCountryCode` before
            // display, the same treatment given to the user's phone number above.
            businessDevCodeView.setEditText(CommonUtils.stripCountryCode(dataBean.businessDevCode));

            idTypeView.setEditText(dataBean.idType);
            idNumberView.setEditText(dataBean.idNum);
            postalAddressDetailView.setEditText(dataBean.homeAddress);
            // The row shows area and state joined by a slash, e.g. "Ikeja" and "Lagos" become
            // "Ikeja/Lagos". String concatenation turns a null part into the text "null".
            postalAddressView.setEditText(dataBean.areaName + "/" + dataBean.stateName);
            businessAddressDetailView.setEditText(dataBean.businessAddress);
            businessAddressView.setEditText(dataBean.businessAreaName + "/" + dataBean.businessStateName);

            // The second-mobile row displays `registerNumber` and is hidden when that value is
            // empty.
            if (TextUtils.isEmpty(dataBean.registerNumber)) {
                mobile2View.setVisibility(View.GONE);
            } else {
                mobile2View.setEditText(dataBean.registerNumber);
            }

            // The following optional rows use the same rule: an empty value hides the row,
            // otherwise its text is set.
            if (TextUtils.isEmpty(dataBean.outletsNumber)) {
                outletsNumberView.setVisibility(View.GONE);
            } else {
                outletsNumberView.setEditText(dataBean.outletsNumber);
            }

            if (TextUtils.isEmpty(dataBean.taxNumber)) {
                taxNumberView.setVisibility(View.GONE);
            } else {
                taxNumberView.setEditText(dataBean.taxNumber);
            }

            if (TextUtils.isEmpty(dataBean.businessRegisterNumber)) {
                businessRegisterNumberView.setVisibility(View.GONE);
            } else {
                businessRegisterNumberView.setEditText(dataBean.businessRegisterNumber);
            }

            // The commercial photo uses `contractPhotoPath` and the agreement photo uses
            // `agreementUrl`.
            commercialPhotoLayout.setImage(Uri.parse(dataBean.contractPhotoPath));
            agreementPhotoLayout.setImage(Uri.parse(dataBean.agreementUrl));

            if (TextUtils.isEmpty(dataBean.campaignCode)) {
                campaignCodeView.setVisibility(View.GONE);
            } else {
                campaignCodeView.setEditText(dataBean.campaignCode);
            }

            if (TextUtils.isEmpty(dataBean.inviterCode)) {
                inviterCodeView.setVisibility(View.GONE);
            } else {
                inviterCodeView.setEditText(dataBean.inviterCode);
            }

            // The recruited-source row displays `recruiteCode`.
            if (TextUtils.isEmpty(dataBean.recruiteCode)) {
                recruitedSourceView.setVisibility(View.GONE);
            } else {
                recruitedSourceView.setEditText(dataBean.recruiteCode);
            }


            if (TextUtils.isEmpty(dataBean.street)) {
                streetView.setVisibility(View.GONE);
            } else {
                streetView.setEditText(dataBean.street);
            }

            // These rows are never hidden and are set even when empty. The state and area rows
            // take the business state and area names, not the postal ones.
            businessTypeView.setEditText(dataBean.businessType);
            houseNoView.setEditText(dataBean.houseNo);
            landmarkView.setEditText(dataBean.landmark);
            stateView.setEditText(dataBean.businessStateName);
            areaView.setEditText(dataBean.businessAreaName);
        }
    }

    /**
     * All setup happens in `setupView`, so this hook and `processLogic` have nothing to do.
     */
    @Override
    public void initData() {


    }

    @Override
    public void processLogic() {

    }

    /**
     * Only delegates to the base class; this screen posts no callbacks that need releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 保存SupporterApplyResultActivity的实例状态，以便在重建时恢复。
     *
     * @param outState 用于保存状态的Bundle对象。
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 调用父类的onSaveInstanceState方法保存基础状态
        super.onSaveInstanceState(outState);

        // 保存当前Activity特有的状态：一个名为"mDataBean"的Parcelable对象
        outState.putParcelable("mDataBean", dataBean);
    }

    /**
     * 重写onRestoreInstanceState方法以处理从savedInstanceState中恢复的状态。
     *
     * @param savedInstanceState 用于恢复Activity状态的Bundle
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // 调用父类的onRestoreInstanceState方法以确保父类恢复其状态
        super.onRestoreInstanceState(savedInstanceState);

        // 尝试从savedInstanceState中恢复DataBean对象
        SupporterApplicationStateRsp.DataBean r = savedInstanceState.getParcelable("mDataBean");

        // 如果恢复的DataBean不为空，则更新本地变量并填充数据
        if (r != null) {
            // The restored bean replaces whatever injection produced; it is read under the same
            // `"mDataBean"` key used in `onSaveInstanceState`.
            this.dataBean = r;
            // Rerunning `fillData` makes the already-bound views show the restored bean.
            fillData();
        }
    }



}
