/*
 * Shows a submitted merchant application read-only, along with its review outcome, and offers a
 * next step that depends on the status. ARouter injection supplies the application DataBean.
 * setupView binds every view that initData and processLogic later use, so setupView has to run
 * before them. initData fills and locks the fields, then picks the result icon, message colour and
 * button state from the approvedStatus string. The button handler in processLogic reads the same
 * status: "3" leads to bank account verification and "4" reopens the application form with this
 * data. In every case the handler closes this screen.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import app.util.CommonUtils;

import android.net.Uri;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.galviza.palmpay.core.ui.fragment.StaticMapFragment;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import com.app.pay.widget.photo.PhotoItemHolder;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.StringBuilderUtils;

@Route(path = "/merchant/apply_result")
public class MerchantApplyResultActivity extends BaseActivity {

    /**
     * Each holder wraps an included layout and shows one uploaded document, loading the image from
     * a URI string in applyData.
     */
    public PhotoItemHolder validIdPhotoView;
    public PhotoItemHolder agreementPhotoView;
    public PhotoItemHolder addressPhotoView;
    public TextView messageView;
    public TitleEditView companyNameInput;
    public TitleEditView campaignCodeInput;
    public TitleEditView outletsNoInput;
    public TitleEditView taxNumberInput;
    public TitleEditView cacNumberInput;
    public TitleEditView natureOfBusinessInput;
    public TitleEditView emailInput;
    public TitleEditView businessDevCodeInput;
    public TitleEditView businessContactInput;
    public TitleEditView houseNoInput;
    public TitleEditView streetInput;
    public TitleEditView landmarkInput;
    public TitleEditView areaInput;
    public TitleEditView stateInput;
    public TitleEditView bankAccountNameInput;
    public TitleEditView bankAccountNoInput;
    public AppCompatEditText bankNameInput;
    public ImageView resultImageView;
    public TextView nextButton;
    public View mapView;
    /**
     * Looked up through the fragment manager instead of findViewById. It is centred on the
     * applicant's coordinates in initData.
     */
    public StaticMapFragment mapFragment;
    public ImageView errorImageView;
    public ScrollView scrollView;
    public TextView bankNameTitleView;

    /**
     * Set by the generated injector from the intent extra with the same key. It stays null when
     * the caller passed no extra.
     */
    @Autowired(name = "extra_data")
    public MerchantApplicationStateRsp.DataBean applyData;

    @Override
    public int getLayoutId() {
        return LayoutIds.mc_activity_merchant_apply_result;
    }

    @Override
    public void setupView() {
        // Injection must run before initData reads applyData, which is why it is the first step of
        // setup.
        ARouter.getInstance().inject(this);
        initStatusBar(false);
        showCustomHomeAsUp(false);

        getSupportActionBar().setElevation(0);

        setTitle(StringResources.mc_merchant_application);

        validIdPhotoView = new PhotoItemHolder(findViewById(ViewIds.layoutValidIdPhoto));
        agreementPhotoView = new PhotoItemHolder(findViewById(ViewIds.uploadAgreementPhoto));
        addressPhotoView = new PhotoItemHolder(findViewById(ViewIds.layoutAddressPhoto));

        messageView = findViewById(ViewIds.textViewMessage);
        companyNameInput = findViewById(ViewIds.inputCompanyName);
        campaignCodeInput = findViewById(ViewIds.inputCampaignCode);
        outletsNoInput = findViewById(ViewIds.inputNumberOfOutlets);
        taxNumberInput = findViewById(ViewIds.inputTaxNumber);
        cacNumberInput = findViewById(ViewIds.inputCacNumber);
        natureOfBusinessInput = findViewById(ViewIds.inputNatureOfBusiness);
        emailInput = findViewById(ViewIds.inputEmail);
        businessDevCodeInput = findViewById(ViewIds.inputBusinessDevCode);
        businessContactInput = findViewById(ViewIds.inputBusinessContactNo);
        houseNoInput = findViewById(ViewIds.inputHouseNo);
        streetInput = findViewById(ViewIds.inputStreet);
        landmarkInput = findViewById(ViewIds.inputNearLandmark);
        mapView = findViewById(ViewIds.mapView);
        areaInput = findViewById(ViewIds.inputArea);
        stateInput = findViewById(ViewIds.inputState);
        bankNameInput = findViewById(ViewIds.inputBankName);
        bankAccountNameInput = findViewById(ViewIds.inputBankAccountName);
        bankAccountNoInput = findViewById(ViewIds.inputBankAccountNo);
        resultImageView = findViewById(ViewIds.imageViewResult);
        nextButton = findViewById(ViewIds.textViewNext);
        mapFragment = (StaticMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.mapFragment);
        errorImageView = findViewById(ViewIds.imageViewError);
        scrollView = findViewById(ViewIds.scrollView);
        bankNameTitleView = findViewById(ViewIds.textViewBankNameTitle);
    }

    @Override
    public void initData() {
        // Prefixes the bank-name title with a red "* " and keeps the title's own text in its
        // original default colour. For example, "Bank Name" becomes "* Bank Name" with only the
        // first two characters red.
        if (bankNameTitleView!=null){
            String text = bankNameTitleView.getText().toString();
            ColorStateList colors = bankNameTitleView.getTextColors();
            int currentTextColor = colors.getDefaultColor();
            SpanUtils ssSpanUtils = new SpanUtils();
            ssSpanUtils.append("* ")
                    .setForegroundColor(getResources().getColor(ColorIds.text_color_red))
                    .append(text)
                    .setForegroundColor(currentTextColor);
            bankNameTitleView.setText(ssSpanUtils.create());
        }
        // The fields are locked before the null check below, so they are disabled even on the path
        // that finishes at once.
        lockInput(companyNameInput);
        lockInput(campaignCodeInput);
        lockInput(outletsNoInput);
        lockInput(taxNumberInput);
        lockInput(cacNumberInput);
        lockInput(natureOfBusinessInput);
        lockInput(emailInput);
        lockInput(businessDevCodeInput);
        lockInput(businessContactInput);
        lockInput(houseNoInput);
        lockInput(streetInput);
        lockInput(landmarkInput);
        lockInput(areaInput);
        lockInput(stateInput);
        lockInput(landmarkInput);
        lockInput(bankAccountNameInput);
        lockInput(bankAccountNoInput);
        // Without data there is nothing to show. Finishing and returning here keeps every
        // applyData dereference below from running.
        if (applyData == null) {
            this.finish();
            return;
        }
        validIdPhotoView.titleText.setText(StringResources.mc_valid_id_business_owner);
        validIdPhotoView.descText.setText(StringResources.mc_msg_valid_id_business_owner);
        validIdPhotoView.setImage(Uri.parse(applyData.businessOwnerId));

        agreementPhotoView.titleText.setText(StringResources.mc_valid_id_upload_agreement);
        agreementPhotoView.descText.setText(StringResources.mc_msg_valid_id_upload_agreement);
        agreementPhotoView.setImage(Uri.parse(applyData.agreementUrl));

        addressPhotoView.titleText.setText(StringResources.p2p_proof_of_address);
        addressPhotoView.descText.setText(StringResources.p2p_msg_proof_of_address);
        addressPhotoView.setImage(Uri.parse(applyData.proofAddressPhotoPath));

        messageView.setText(applyData.approvedMsg);
        // Status "5": success icon, green message, no button and no error icon. The scroll view
        // keeps its left, top and right padding, but its bottom padding is set to 0.
        if ("5".equalsIgnoreCase(applyData.approvedStatus)) {
            resultImageView.setImageResource(DrawableIds.cv_apply_success);
            messageView.setTextColor(
                    getResources().getColor(ColorIds.app_color_green_23D184)
            );
            nextButton.setVisibility(View.GONE);
            errorImageView.setVisibility(View.GONE);

            scrollView.setPadding(scrollView.getPaddingLeft()
                    , scrollView.getPaddingTop()
                    , scrollView.getPaddingRight()
                    , 0);
        } else if ("4".equalsIgnoreCase(applyData.approvedStatus)) {
            resultImageView.setImageResource(DrawableIds.cv_apply_rejected);
            messageView.setTextColor(
                    getResources().getColor(ColorIds.base_color_fail)
            );
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(StringResources.mc_resubmit);
            errorImageView.setVisibility(View.VISIBLE);
        } else if ("3".equalsIgnoreCase(applyData.approvedStatus)) {
            resultImageView.setImageResource(DrawableIds.cv_apply_success);
            messageView.setTextColor(
                    getResources().getColor(ColorIds.app_color_green_23D184)
            );
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(StringResources.mc_verify_account);
            errorImageView.setVisibility(View.GONE);
        } else if ("2".equalsIgnoreCase(applyData.approvedStatus)){
            resultImageView.setImageResource(DrawableIds.cv_apply_success);
            messageView.setVisibility(View.VISIBLE);
            messageView.setTextColor(
                    getResources().getColor(ColorIds.app_color_green_23D184)
            );
            errorImageView.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(false);
            nextButton.setText(StringResources.mc_waiting_to_verify);
        } else if ("1".equalsIgnoreCase(applyData.approvedStatus)) {
            //审核中
            resultImageView.setImageResource(DrawableIds.cv_apply_verifying);
            if (!TextUtils.isEmpty(applyData.approvedMsg)){
                messageView.setTextColor(
                        getResources().getColor(ColorIds.base_color_fail)
                );
                errorImageView.setVisibility(View.VISIBLE);
            }
            nextButton.setVisibility(View.GONE);
        }


        // Campaign code, tax number, email, business dev code and street are hidden when empty.
        // The other fields are always filled, even with an empty value.
        companyNameInput.setEditText(applyData.merchantName);
        if(TextUtils.isEmpty(applyData.compaignCode)){
            campaignCodeInput.setVisibility(View.GONE);
        }else{
            campaignCodeInput.setEditText(applyData.compaignCode);
        }
        outletsNoInput.setEditText(applyData.outletsNo);
        companyNameInput.setEditText(applyData.merchantName);
        if(TextUtils.isEmpty(applyData.taxIdentificationNo)){
            taxNumberInput.setVisibility(View.GONE);
        }else{
            taxNumberInput.setEditText(applyData.taxIdentificationNo);
        }
        cacNumberInput.setEditText(applyData.cacNo);
        natureOfBusinessInput.setEditText(applyData.businessNature);
        if(TextUtils.isEmpty(applyData.emailAddress)){
            emailInput.setVisibility(View.GONE);
        }else{
            emailInput.setEditText(applyData.emailAddress);
        }
        if(TextUtils.isEmpty(applyData.businessDevCode)){
            businessDevCodeInput.setVisibility(View.GONE);
        }else{
            businessDevCodeInput.setEditText(CommonUtils.normalizePhone(applyData.businessDevCode));
        }
        businessContactInput.setEditText(applyData.businessContactNo);
        houseNoInput.setEditText(applyData.businessHouseNo);
        if(TextUtils.isEmpty(applyData.streetOrRoadOrLane)){
            streetInput.setVisibility(View.GONE);
        }else{
            streetInput.setEditText(applyData.streetOrRoadOrLane);
        }
        landmarkInput.setEditText(applyData.busStopOrLandmark);
        // The map is always made visible and centred on the stored latitude and longitude,
        // whatever the status.
        mapFragment.setCenterMarker(new LatLng(applyData.latitude, applyData.longitude));
        mapView.setVisibility(View.VISIBLE);
        areaInput.setEditText(applyData.area);
        stateInput.setEditText(applyData.state);
        bankNameInput.setText(applyData.bankName);
        // The bank name field shows a generic default bank logo on its left. The 4 dp gap is
        // converted to pixels by SizeUtils.dp2px.
        Drawable bankLogo = ContextCompat.getDrawable(this, DrawableIds.cv_default_bank_account_logo);
        bankNameInput.setCompoundDrawablesWithIntrinsicBounds(bankLogo, null, null, null);
        bankNameInput.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        bankAccountNameInput.setEditText(applyData.bankAccountName);
        bankAccountNoInput.setEditText(applyData.bankAccountNo);
    }

    @Override
    public void processLogic() {
        // Only statuses "3" and "4" navigate anywhere. In every case the screen then finishes, so
        // going back from the next page skips this result screen. Status "4" passes the current
        // data under the same "extra_data" key that this activity reads.
        nextButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if ("3".equalsIgnoreCase(applyData.approvedStatus)){
                StringBuilderUtils.navigate("/merchant/verify_bank_account");
            }else if ("4".equalsIgnoreCase(applyData.approvedStatus)){
                ARouter.getInstance().build("/merchant/apply")
                        .withParcelable("extra_data",applyData)
                        .navigation();
            }
            finish();
        });
    }

    /**
     * Turns a form field into a read-only display. The explicit black text colour is applied after
     * disabling, so locked values are shown in text_color_black1.
     */
    public final void lockInput(TitleEditView input) {
        input.setEnabled(false);
        input.setTextColor(getResources().getColor(ColorIds.text_color_black1));
    }
}
