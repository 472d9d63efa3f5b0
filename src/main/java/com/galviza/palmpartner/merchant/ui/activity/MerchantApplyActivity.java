/*
 * Runs a one-screen merchant onboarding form: setupView looks up the views, initData wires
 * pickers, photo slots and text watchers, and the next button builds an ApplyMerchantReq from the
 * inputs once its checks pass. Photo, place and region choices come back through onActivityResult
 * or the presenter's view callbacks (handleCountryRegionListData, updateBankList,
 * handleSupporterInfo, handleApplicationResult). Those results land in shared fields such as
 * validIdPhotoPath, location, stateCode, areaCode and selectedBank. Each watched text change and
 * each returned photo re-runs updateSubmitState, which enables the button only when the required
 * inputs are filled. Form state is saved as a MerchantApplicationStateRsp.DataBean under "data"
 * and restored through fillForm, the same method that pre-fills from the routed extra.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpartner.merchant.bean.req.ApplyMerchantReq;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.galviza.palmpartner.merchant.ui.contract.MerchantApplyStep1Contract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.ui.fragment.StaticMapFragment;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.DoubleWheelDialog;
import app.dialog2.ResultDialog;
import app.common.lib.widget.filter.MaxLengthFilter;
import com.app.pay.widget.photo.PhotoItemHolder;
import com.galviza.palmpay.custom_view.filter.SpecialCharInputFilter;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import merchant.api.MerchantApiClient;
import merchant.apply.presenter.ApplyPresenter;
import merchant.apply.presenter.SubmitApplicationObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/merchant/apply")
public class MerchantApplyActivity extends BasePresenterDialogFragment implements TextWatcher, MerchantApplyStep1Contract.View {
    /**
     * Request codes for startActivityForResult and ARouter navigation. onActivityResult tells
     * results apart only by these values, so each must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO_2 = 488;
    private static final int REQUEST_PLACE_PIKER = 492;
    private static final int REQUEST_CODE_UPLOAD_AGREEMENT = 493;
    private static final int REQUEST_CODE_SELECT_PROOF_OF_ADDRESS = 490;
    /**
     * Pre-fill data set by ARouter.inject in setupView from the "extra_data" extra. It is null
     * when the screen is opened without it, and fillForm then does nothing.
     */
    @Autowired(name = "extra_data")
    public MerchantApplicationStateRsp.DataBean applicationData;

    public TitleEditView businessDevCodeInput;

    public TitleEditView inputMerchantName;
    public TextView nextButton;

    public PhotoItemHolder validIdPhotoLayout;
    public PhotoItemHolder uploadAgreementPhotoLayout;
    public PhotoItemHolder addressPhotoLayout;

    public ScrollView scrollView;
    public TitleEditView campaignCodeInput;
    public TitleEditView outletsInput;
    public TitleEditView taxNumberInput;
    public TitleEditView cacNumberInput;
    public TitleEditView businessNatureInput;
    public TitleEditView emailInput;
    public TitleEditView contactNumberInput;
    public TitleEditView houseNoInput;
    public TitleEditView streetInput;
    public TitleEditView landmarkInput;
    public StaticMapFragment mapFragment;
    public View mapView;
    /**
     * Coordinates of the chosen landmark, set by the place picker result, supporter info or
     * fillForm. They are copied into the request and the saved state only when non-null.
     */
    public LatLng location;

    public TitleEditView inputArea;
    public TitleEditView inputState;

    /**
     * Raw region list from the presenter. Pickers look up codes by index into it, so its order
     * must match the wheel order.
     */
    public List<CountryRegionList.DataBean> countryRegions;
    /**
     * Maps each top-level region name to its child names, which feed the right wheel. Its key
     * order is not used; countryNames keeps the left-wheel order.
     */
    public HashMap<String, List<String>> regionChildrenMap;
    public List<String> countryNames;
    /**
     * Last confirmed wheel positions. They are reset to 0 when region data first loads and are
     * used as the picker's starting selection.
     */
    public int selectedCountryIndex;
    public int selectedRegionIndex;
    /**
     * Codes sent with the request. They are set by the picker, supporter info or fillForm,
     * separately from the visible state and area text.
     */
    public String stateCode;
    public String areaCode;

    public EditText bankNameEdit;
    public TextView bankNameTitleView;
    public TitleEditView inputBankAccountName;
    public TitleEditView inputBankAccountNo;
    public TextView messageView;
    /**
     * Values taken from the "photoUrl" result extra of each photo screen. Each must be non-empty
     * for updateSubmitState to enable the button, and each is sent in the request unchanged.
     */
    public String validIdPhotoPath;
    public String agreementUrl;
    public String proofAddressPhotoPath;
    /**
     * Created lazily by getSelectBankDialog and then reused, so its banks and highlight carry over
     * between openings.
     */
    public SelectBankDialog selectBankDialog;
    /**
     * Bank picked in the dialog, or rebuilt from saved data by fillForm. It supplies bankCode and
     * bankName to the request and to the saved state.
     */
    public BankInfo selectedBank;
    /**
     * Cached result of loadBankList. While it is null or empty, opening the bank field triggers
     * another load.
     */
    public List<BankInfo> bankList;


    @Override
    public IBasePresenter createPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mc_activity_merchant_apply;
    }

    /**
     * Injects routed extras into applicationData first, then looks up every view that the
     * listeners, fillForm and updateSubmitState read later.
     */
    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        initStatusBar(true);
        showCustomHomeAsUp(true);
        setTitle(StringResources.mc_merchant_onboarding);
        //设置状态栏黑色字体图标
        BarUtils.setStatusBarLightMode(this, true);
        inputMerchantName = findViewById(ViewIds.inputCompanyName);
        nextButton = findViewById(ViewIds.textViewNext);
        validIdPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutValidIdPhoto));
        uploadAgreementPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.uploadAgreementPhoto));
        addressPhotoLayout = new PhotoItemHolder(findViewById(ViewIds.layoutAddressPhoto));
        scrollView = findViewById(ViewIds.scrollView);
        campaignCodeInput = findViewById(ViewIds.inputCampaignCode);
        outletsInput = findViewById(ViewIds.inputNumberOfOutlets);
        taxNumberInput = findViewById(ViewIds.inputTaxNumber);
        cacNumberInput = findViewById(ViewIds.inputCacNumber);
        businessNatureInput = findViewById(ViewIds.inputNatureOfBusiness);
        emailInput = findViewById(ViewIds.inputEmail);
        businessDevCodeInput = findViewById(ViewIds.inputBusinessDevCode);
        contactNumberInput = findViewById(ViewIds.inputBusinessContactNo);
        houseNoInput = findViewById(ViewIds.inputHouseNo);
        streetInput = findViewById(ViewIds.inputStreet);
        landmarkInput = findViewById(ViewIds.inputNearLandmark);
        // The map is a fragment, so it comes from the fragment manager, while mapView is the
        // container whose visibility is toggled once a location is known.
        mapFragment = (StaticMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.mapFragment);
        mapView = findViewById(ViewIds.mapView);
        inputArea = findViewById(ViewIds.inputArea);
        inputState = findViewById(ViewIds.inputState);
        bankNameEdit = findViewById(ViewIds.inputBankName);
        bankNameTitleView = findViewById(ViewIds.textViewBankNameTitle);
        inputBankAccountName = findViewById(ViewIds.inputBankAccountName);
        inputBankAccountNo = findViewById(ViewIds.inputBankAccountNo);
        messageView = findViewById(ViewIds.textViewMessage);
    }

    /**
     * Creates the region containers, attaches click handlers for region, bank, landmark and photo
     * inputs, styles two labels and sets input filters. It then pre-fills from applicationData and
     * only afterwards registers the text watchers.
     */
    @Override
    public void initData() {
        countryRegions = new ArrayList<>();
        countryNames = new ArrayList<>();
        regionChildrenMap = new HashMap<>();

        // Region data loads on first use. While either container is empty, the tap asks the
        // presenter with type 4 and true, so handleCountryRegionListData opens the picker when
        // data arrives. Later taps open the picker directly.
        inputArea.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (regionChildrenMap.isEmpty() || countryRegions.isEmpty()) {
                ((ApplyPresenter) presenter).queryRegionList(MainApplication.getCountryLocale(), 4, true);
            } else {
                showRegionPicker(4);
            }
        });

        // Same flow as the area field but with type 5, which changes only the picker title.
        inputState.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (regionChildrenMap.isEmpty() || countryRegions.isEmpty()) {
                ((ApplyPresenter) presenter).queryRegionList(MainApplication.getCountryLocale(), 5, true);
            } else {
                showRegionPicker(5);
            }
        });

        bankNameEdit.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // The dialog is shown before any load starts, because updateBankList pushes banks only
            // into a showing dialog. A pending load therefore fills this open dialog when it
            // finishes.
            SelectBankDialog selectBankDialog = getSelectBankDialog();
            selectBankDialog.show();
            boolean b = bankList == null || bankList.isEmpty();
            if (b) {
                ((ApplyPresenter) presenter).loadBankList();
            } else {
                selectBankDialog.setBanks(bankList);
            }
            // Re-highlights the previous choice, so reopening the dialog shows what is already
            // selected.
            if (selectedBank != null) {
                selectBankDialog.selectedBank = selectedBank;
                selectBankDialog.highlightBank(selectedBank);
            }
        });

        landmarkInput.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Opens the place search screen with the current landmark text as "extra_data". Its
            // answer arrives in onActivityResult under REQUEST_PLACE_PIKER, and a failed start is
            // only logged.
            Postcard postcard = ARouter.getInstance().build("/p2p/search_place");
            CommonUtils.completePostcard(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(MerchantApplyActivity.this, destination);
            intent.putExtra("extra_data", landmarkInput.getEditText());
            try {
                startActivityForResult(intent, REQUEST_PLACE_PIKER);
            } catch (Exception e) {
                Log.e(TAG, "initData: ", e);
            }
        });


        // Colors the first asterisk of the message red and keeps the rest in the view's own color.
        // For example, "Fields marked * are required" splits into "Fields marked " and " are
        // required", which are re-joined around a red "*". "Required*" splits into one piece, so
        // that text stays as it was.
        if (messageView != null) {
            String message = messageView.getText().toString();
            int mainColor = messageView.getTextColors().getDefaultColor();

            String[] split = message.split("\\*");

            if (split != null && split.length >= 2) {
                messageView.setText(
                        new SpanUtils()
                                .append(split[0])
                                .setForegroundColor(mainColor)
                                .append("*")
                                .setForegroundColor(getResources().getColor(ColorIds.text_color_red))
                                .append(split[1])
                                .setForegroundColor(mainColor)
                                .create()
                );
            }
        }

        inputBankAccountNo.setInfo(getResources().getString(StringResources.mc_msg_bank_account_number));
        validIdPhotoLayout.titleText.setText(StringResources.mc_valid_id_business_owner);
        validIdPhotoLayout.descText.setText(StringResources.mc_msg_valid_id_business_owner);
        // Each photo slot opens the same photo screen with "photoBig" true and "crop_photo" false.
        // Only the request code differs, and it decides which path field onActivityResult fills.
        validIdPhotoLayout.findView(ViewIds.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            Postcard postcard = ARouter.getInstance().build("/account/setUserPhoto");
            CommonUtils.completePostcard(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(MerchantApplyActivity.this, destination);
            intent.putExtra("photoBig", true);
            intent.putExtra("crop_photo", false);
            try {
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO_2);
            } catch (Exception e) {
                Log.e(TAG, "initData: ", e);
            }
        });

        uploadAgreementPhotoLayout.titleText.setText(StringResources.mc_valid_id_upload_agreement);
        uploadAgreementPhotoLayout.descText.setText(StringResources.mc_msg_valid_id_upload_agreement);
        uploadAgreementPhotoLayout.findView(ViewIds.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            Postcard postcard = ARouter.getInstance().build("/account/setUserPhoto");
            CommonUtils.completePostcard(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(MerchantApplyActivity.this, destination);
            intent.putExtra("photoBig", true);
            intent.putExtra("crop_photo", false);
            try {
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_AGREEMENT);
            } catch (Exception e) {
                Log.e(TAG, "initData: ", e);
            }
        });

        addressPhotoLayout.titleText.setText(StringResources.p2p_proof_of_address);
        addressPhotoLayout.descText.setText(StringResources.p2p_msg_proof_of_address);
        // Reaches the same photo screen through ARouter navigation rather than an explicit Intent,
        // so no try/catch wraps this start.
        addressPhotoLayout.findView(ViewIds.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/account/setUserPhoto").withBoolean("photoBig", true).withBoolean("crop_photo", false).navigation(MerchantApplyActivity.this, REQUEST_CODE_SELECT_PROOF_OF_ADDRESS);
        });


        // House number takes up to 100 characters, and street and landmark up to 50. All three get
        // the same pattern for the special-character filter.
        houseNoInput.setInputFilter(new InputFilter[]{new MaxLengthFilter(100), new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3001\uff1f]\n")});
        streetInput.setInputFilter(new InputFilter[]{new MaxLengthFilter(50), new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3001\uff1f]\n")});
        landmarkInput.setInputFilter(new InputFilter[]{new MaxLengthFilter(50), new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;'\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3001\uff1f]\n")});


        // Prefixes the bank title with a red "* " and keeps the original text in the view's
        // default color.
        if (bankNameTitleView != null) {
            String bankName = bankNameTitleView.getText().toString();
            int mainColor = bankNameTitleView.getTextColors().getDefaultColor();
            bankNameTitleView.setText(
                    new SpanUtils()
                            .append("* ")
                            .setForegroundColor(getResources().getColor(ColorIds.text_color_red))
                            .append(bankName)
                            .setForegroundColor(mainColor)
                            .create()
            );
        }

        // Runs before the watchers below are registered, and fillForm calls updateSubmitState
        // itself once every field is set.
        fillForm(applicationData);

        // Each watched input routes its changes to afterTextChanged, which re-evaluates the next
        // button. bankNameEdit is a plain EditText, so it uses the standard listener call instead.
        inputMerchantName.extraTextWatcher = this;
        campaignCodeInput.extraTextWatcher = this;
        outletsInput.extraTextWatcher = this;
        taxNumberInput.extraTextWatcher = this;
        cacNumberInput.extraTextWatcher = this;
        businessNatureInput.extraTextWatcher = this;
        emailInput.extraTextWatcher = this;
        businessDevCodeInput.extraTextWatcher = this;
        contactNumberInput.extraTextWatcher = this;
        houseNoInput.extraTextWatcher = this;
        streetInput.extraTextWatcher = this;
        landmarkInput.extraTextWatcher = this;
        inputArea.extraTextWatcher = this;
        inputState.extraTextWatcher = this;
        bankNameEdit.addTextChangedListener(this);
        inputBankAccountName.extraTextWatcher = this;
        inputBankAccountNo.extraTextWatcher = this;
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The checks run in order and stop at the first failure, scrolling to that field and
        // showing its error. The request is built only when all of them pass.
        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            String campaignCode = campaignCodeInput.getEditText();

            // The campaign code is optional, but a non-empty one must be one letter then three
            // digits. "A123" passes, while "AB12" and "A1234" fail.
            if (!TextUtils.isEmpty(campaignCode) && !RegexUtils.isMatch("^[A-Za-z]\\d{3}$", campaignCode)) {
                scrollToView(campaignCodeInput);
                campaignCodeInput.setError(getString(StringResources.mc_msg_campaign_code_sample));
                return;
            }

            // Email is optional. getEmail returns "" when the view is gone, which skips the check.
            if (!TextUtils.isEmpty(getEmail()) && !RegexUtils.isEmail(getEmail())) {
                scrollToView(emailInput);
                emailInput.setError(getString(StringResources.mc_msg_invalid_email_address));
                return;
            }

            //填写了营业代表码时验证输入是否合法
            if (!TextUtils.isEmpty(getBusinessDevCode()) && !CommonUtils.isValidPhoneNumber(getBusinessDevCode())) {
                scrollToView(businessDevCodeInput);
                businessDevCodeInput.setError(getString(StringResources.p2p_invalid_business_development_code));
                return;
            }

            // CAC and contact numbers are checked only for minimum length, 7 and 11 characters.
            // "123456" fails the CAC check, and a 10-digit contact number fails the second.
            if (cacNumberInput.getEditText().length() < 7) {
                scrollToView(cacNumberInput);
                cacNumberInput.setError(getString(StringResources.mc_msg_cac_number_limit));
                return;
            }

            if (contactNumberInput.getEditText().length() < 11) {
                scrollToView(contactNumberInput);
                contactNumberInput.setError(getString(StringResources.mc_msg_mobile_number_limit));
                return;
            }

            // Request fields are copied from the inputs and the stored photo, region and bank
            // values.
            ApplyMerchantReq req = new ApplyMerchantReq();
            req.area = inputArea.getEditText();
            req.areaCode = areaCode;
            req.state = inputState.getEditText();
            req.stateCode = stateCode;
            req.bankAccountName = inputBankAccountName.getEditText();
            req.bankAccountNo = inputBankAccountNo.getEditText();
            req.bankCode = selectedBank.bankCode;
            req.bankName = selectedBank.bankName;
            req.busStopOrLandmark = landmarkInput.getEditText();
            req.businessContactNo = contactNumberInput.getEditText();
            req.businessHouseNo = houseNoInput.getEditText();
            req.businessNature = businessNatureInput.getEditText();
            req.businessOwnerId = validIdPhotoPath;
            req.agreementUrl = agreementUrl;
            req.proofAddressPhotoPath = proofAddressPhotoPath;
            req.cacNo = cacNumberInput.getEditText();
            req.compaignCode = campaignCodeInput.getEditText();
            req.emailAddress = getEmail();
            // prefixWithPhone adds the prefix that fillForm later removes with stripCountryCode
            // when this value comes back.
            req.businessDevCode = CommonUtils.prefixWithPhone(getBusinessDevCode());
            // isUpgrade is "1" when the current user is an agent, otherwise "0".
            req.isUpgrade = MainApplication.getInstance().getCurrentUser().isAgent() ? "1" : "0";
            // Latitude and longitude keep the request's defaults when no location has been picked.
            if (location != null) {
                req.latitude = location.latitude;
                req.longitude = location.longitude;
            }
            req.merchantName = inputMerchantName.getEditText();
            req.outletsNo = outletsInput.getEditText();
            req.streetOrRoadOrLane = streetInput.getEditText();
            req.taxIdentificationNo = taxNumberInput.getEditText();

            // The loading view is shown before the call. The request runs on the IO scheduler, and
            // its outcome is delivered on the main thread to a SubmitApplicationObserver built
            // with the presenter.
            ApplyPresenter applyPresenter = (ApplyPresenter) presenter;
            applyPresenter.view.showLoadingView(true);
            MerchantApiClient.Holder.instance.apiService.applyAsMerchant(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitApplicationObserver(applyPresenter));
        });


        ((ApplyPresenter) presenter).loadBankList();

        // Only agents query supporter info, whose answer handleSupporterInfo uses to fill and lock
        // fields.
        if (MainApplication.getInstance().getCurrentUser().isAgent()) {
            ((ApplyPresenter) presenter).querySupporterInfo();
        }
    }

    /**
     * Returns "" rather than failing after onDestroy has cleared emailInput.
     */
    public final String getEmail() {
        return emailInput != null ? emailInput.getEditText() : "";
    }

    public final String getBusinessDevCode() {
        return businessDevCodeInput != null ? businessDevCodeInput.getEditText() : "";
    }

    /**
     * Scrolls so the given view's top lines up with the top of the ScrollView's content area. The
     * offset is summed up the parent chain, the top padding is subtracted, and negatives clamp to
     * 0. For example, a field 40px into a container 300px down, with 16px padding, scrolls to 324.
     */
    public final void scrollToView(View descendant) {
        if (scrollView != null && descendant != null) {
            Point point = new Point();
            accumulateOffset(scrollView, descendant.getParent(), descendant, point);

            int y = point.y - scrollView.getPaddingTop();
            if (y <= 0) {
                y = 0;
            }
            scrollView.smoothScrollTo(0, y);
        }
    }

    /**
     * Adds the descendant's left and top to offset, then recurses with its parent as the new
     * descendant until that parent is stopView. The offsets of stopView itself are never added.
     * The cast requires each ancestor up to stopView to be a ViewGroup, and stopView must be one
     * of them.
     */
    public final void accumulateOffset(ViewGroup stopView, ViewParent currentView, View descendant, Point offset) {
        ViewGroup container = (ViewGroup) currentView;
        offset.x += descendant.getLeft();
        offset.y += descendant.getTop();

        if (container.equals(stopView)) {
            return;
        }

        accumulateOffset(stopView, container.getParent(), container, offset);
    }

    /**
     * Each branch handles one request code and runs only on RESULT_OK. A photo branch shows the
     * returned Uri when present and otherwise parses "photoUrl", but it always stores the
     * "photoUrl" string. It then rechecks the button and scrolls the slot into view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SELECT_PHOTO_2 == requestCode && resultCode == RESULT_OK) {
            String photoUrl = data.getStringExtra("photoUrl");
            Uri photoPath = data.getData();
            validIdPhotoPath = photoUrl;

            if (photoPath != null) {
                validIdPhotoLayout.setImage(photoPath);
            } else if (!TextUtils.isEmpty(photoUrl)) {
                validIdPhotoLayout.setImage(Uri.parse(photoUrl));
            }
            updateSubmitState();
            scrollToView(validIdPhotoLayout.itemView);
        }

        if (REQUEST_CODE_UPLOAD_AGREEMENT == requestCode) {
            if (resultCode == RESULT_OK) {
                String photoUrl = data.getStringExtra("photoUrl");
                Uri photoPath = data.getData();
                agreementUrl = photoUrl;
                if (photoPath != null) {
                    uploadAgreementPhotoLayout.setImage(photoPath);
                } else if (!TextUtils.isEmpty(photoUrl)) {
                    uploadAgreementPhotoLayout.setImage(Uri.parse(photoUrl));
                }
                updateSubmitState();
                scrollToView(uploadAgreementPhotoLayout.itemView);
            }
        }

        // A place result sets the landmark text and location. The marker and map are shown only
        // when coordinates came back.
        if (REQUEST_PLACE_PIKER == requestCode) {
            if (resultCode == RESULT_OK) {
                String extraData = data.getStringExtra("location_name");
                location = data.getParcelableExtra("location");
                landmarkInput.setEditText(extraData);
                if (location != null) {
                    mapFragment.setCenterMarker(location);
                    mapView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (REQUEST_CODE_SELECT_PROOF_OF_ADDRESS == requestCode && resultCode == RESULT_OK) {
            String photoUrl = data.getStringExtra("photoUrl");
            Uri photoPath = data.getData();
            proofAddressPhotoPath = photoUrl;

            if (photoPath != null) {
                addressPhotoLayout.setImage(photoPath);
            } else if (!TextUtils.isEmpty(photoUrl)) {
                addressPhotoLayout.setImage(Uri.parse(photoUrl));
            }
            updateSubmitState();
            scrollToView(addressPhotoLayout.itemView);
        }
    }

    /**
     * Clears view references before the base teardown. The null checks in getEmail and
     * updateSubmitState cover reads that happen after this point.
     */
    @Override
    public void onDestroy() {
        inputMerchantName = null;
        nextButton = null;
        validIdPhotoLayout = null;
        uploadAgreementPhotoLayout = null;
        addressPhotoLayout = null;
        scrollView = null;
        campaignCodeInput = null;
        outletsInput = null;
        taxNumberInput = null;
        cacNumberInput = null;
        businessNatureInput = null;
        emailInput = null;
        contactNumberInput = null;
        houseNoInput = null;
        streetInput = null;
        landmarkInput = null;
        mapFragment = null;
        mapView = null;
        inputArea = null;
        inputState = null;
        bankNameEdit = null;
        bankNameTitleView = null;
        inputBankAccountName = null;
        inputBankAccountNo = null;
        messageView = null;
        super.onDestroy();
    }

    // 4: 地区, 5: 州
    public final void showRegionPicker(int region) {
        // Types other than 4, 5 and 1 are ignored. Type 1 keeps the default local-government-area
        // title.
        if (region != 4
                && region != 5
                && region != 1) {
            return;
        }

        int pickerTitle = StringResources.mc_local_government_area;

        switch (region) {
            case 4:
                pickerTitle = StringResources.mc_local_government_area;
                break;

            case 5:
                pickerTitle = StringResources.mc_state;
                break;
        }

        // The left wheel lists top-level names and the right wheel the children of the selected
        // name, both starting at the last confirmed indices.
        DoubleWheelDialog doubleWheelDialog = new DoubleWheelDialog(this);
        doubleWheelDialog.setTitle(pickerTitle);
        doubleWheelDialog.setLeftData(countryNames);
        doubleWheelDialog.setDataWithSelection(regionChildrenMap, selectedCountryIndex, selectedRegionIndex);
        // On confirm, the right item always fills the area and the left item the state, whichever
        // type opened the picker. Codes are looked up by index into countryRegions. A failed
        // lookup is logged, and any code not yet assigned keeps its previous value.
        doubleWheelDialog.confirmCallback = (leftIndex, leftItem, rightIndex, rightItem) -> {
            inputArea.setEditText(rightItem);
            inputState.setEditText(leftItem);
            selectedCountryIndex = leftIndex;
            selectedRegionIndex = rightIndex;
            try {
                stateCode = countryRegions.get(leftIndex).areaCode;
                areaCode = countryRegions.get(leftIndex).children.get(rightIndex).areaCode;
            } catch (Exception e) {
                Log.e(TAG, "onConfirm: ", e);
            }

        };
        doubleWheelDialog.show();
    }

    @Override
    public void handleCountryRegionListData(List<CountryRegionList.DataBean> data, int type, boolean isShowRegionDialog) {
        if (data != null && !data.isEmpty() && countryRegions.isEmpty()) {
            countryRegions.clear();
            countryRegions.addAll(data);
            countryNames.clear();
            regionChildrenMap.clear();

            for (CountryRegionList.DataBean dataBean : countryRegions) {
                countryNames.add(dataBean.areaName);

                List<CountryRegionList.DataBean.ChildrenBean> children = dataBean.children;

                List<String> childNames = new ArrayList<>();

                if (children != null) {
                    for (CountryRegionList.DataBean.ChildrenBean child : children) {
                        childNames.add(child.areaName);
                    }
                }

                regionChildrenMap.put(dataBean.areaName, childNames);
            }

            selectedCountryIndex = 0;
            selectedRegionIndex = 0;

            // Opens the picker with the type from the original tap, so the title matches the field
            // that asked.
            if (isShowRegionDialog) {
                showRegionPicker(type);
            }
        }

    }

    @Override
    public void handleSupporterInfo(QuerySupporterInfoRsp queryRsp) {
        if (queryRsp.isSuccess()) {
            if (queryRsp.getData() != null) {
                Drawable drawable = getResources().getDrawable(DrawableIds.cv_icon_lock_gray);
                QuerySupporterInfoRsp.DataBean data = queryRsp.getData();

                lockField(campaignCodeInput, drawable, data.getCampaignCode());
                lockField(emailInput, drawable, data.getEmail());
                lockField(inputArea, drawable, data.getAreaName());
                lockField(inputState, drawable, data.getStateName());
                lockField(houseNoInput, drawable, data.getHouseNo());
                lockField(streetInput, drawable, data.getStreet());
                lockField(landmarkInput, drawable, data.getLandmark());
                lockField(campaignCodeInput, drawable, data.getCampaignCode());
                stateCode = data.getStateCode();
                areaCode = data.getAreaCode();

                // The map is centred on the supporter's coordinates only when a landmark name came
                // back.
                if (!TextUtils.isEmpty(data.getLandmark())) {
                    location = new LatLng(data.getLatitude(), data.getLongitude());
                    mapFragment.setCenterMarker(location);
                    mapView.setVisibility(View.VISIBLE);
                }

                // Rechecks the button here because locked fields were filled in code.
                updateSubmitState();
            }
        } else {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
            builder.setTitle(StringResources.core_title_error_info);
            builder.message = queryRsp.getRespMsg();
            builder.setOkButton(StringResources.core_try_again, v -> {
                AutoTrackEvents.trackViewOnClick(v);
                ((ApplyPresenter) presenter).querySupporterInfo();
            });
            builder.setCancelText(StringResources.core_cancel);
            builder.show();
        }
    }

    @Override
    public void handleApplicationResult(CommonResult rsp) {
        if (rsp.isSuccess()) {
            StringBuilderUtils.navigateWithButton(ARouter.getInstance().build("/core/common_result")
                    .withInt("extra_title_icon", DrawableIds.cv_operation_success_3)
                    .withInt("extra_result", 1)
                    .withString("extra_title", getString(StringResources.mc_msg_application_submitted))
                    .withString("extra_message", getString(StringResources.mc_msg_submit_application_success)), "extra_Btn1Text", getString(StringResources.core_completed), "extra_Btn1Text_action", 2
            );
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            builder.message = rsp.getRespMsg();
            builder.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only after-change events matter, and each one re-evaluates the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }


    /**
     * Enables the next button only when fifteen values are non-empty: merchant name, outlets, CAC
     * number, the three photo values, business nature, contact number, house number, landmark,
     * area, state, bank name and both bank account fields. Campaign code, tax number, email,
     * street and business dev code are not required. It returns the enabled state.
     */
    public final boolean updateSubmitState() {
        boolean disabled = TextUtils.isEmpty(inputMerchantName != null ? inputMerchantName.getEditText() : "")
                || TextUtils.isEmpty(outletsInput.getEditText())
                || TextUtils.isEmpty(cacNumberInput.getEditText())
                || TextUtils.isEmpty(validIdPhotoPath)
                || TextUtils.isEmpty(agreementUrl)
                || TextUtils.isEmpty(proofAddressPhotoPath)
                || TextUtils.isEmpty(businessNatureInput.getEditText())
                || TextUtils.isEmpty(contactNumberInput.getEditText())
                || TextUtils.isEmpty(houseNoInput.getEditText())
                || TextUtils.isEmpty(landmarkInput.getEditText())
                || TextUtils.isEmpty(inputArea.getEditText())
                || TextUtils.isEmpty(inputState.getEditText())
                || TextUtils.isEmpty(bankNameEdit != null ? bankNameEdit.getEditableText().toString() : "")
                || TextUtils.isEmpty(inputBankAccountName != null ? inputBankAccountName.getEditText() : "")
                || TextUtils.isEmpty(inputBankAccountNo != null ? inputBankAccountNo.getEditText() : "")
        ;
        nextButton.setEnabled(!disabled);
        return !disabled;
    }


    @Override
    public void updateBankList(List<BankInfo> bankInfos) {
        SelectBankDialog selectBankDialog = getSelectBankDialog();
        this.bankList = bankInfos;
        if (selectBankDialog.isShowing()) {
            selectBankDialog.setBanks(bankInfos);
        }
    }

    @Override
    public void showLoadingView(boolean visible) {
        showLoadingDialog(visible);
    }

    /**
     * Builds the dialog on first use, showing placeholders until banks arrive. Choosing a bank
     * records it, shows its name, sets a default logo at once, then loads the bank's logo with
     * Glide on the app executor and swaps it in on the UI thread. A failed logo load is logged and
     * the default logo stays.
     */
    public final SelectBankDialog getSelectBankDialog() {
        if (selectBankDialog == null) {
            selectBankDialog = new SelectBankDialog(this);
            selectBankDialog.showPlaceholders();
            selectBankDialog.callBack = (bank) -> {
                selectedBank = bank;
                bankNameEdit.setText(bank.bankName);

                Drawable placeholder = ContextCompat.getDrawable(MerchantApplyActivity.this, DrawableIds.cv_default_bank_account_logo);
                if (placeholder != null) {
                    runOnUiThread(() -> {
                        Drawable dropDownDrawable = ContextCompat.getDrawable(MerchantApplyActivity.this, DrawableIds.cv_arrow_drop_down);
                        int size = SizeUtils.dp2px(24);
                        // Each side is capped at 24dp on its own, so small icons keep their size
                        // and larger ones are drawn within 24dp. The arrow uses its intrinsic
                        // size, with a 4dp gap from the text.
                        placeholder.setBounds(0, 0, Math.min(size, placeholder.getIntrinsicWidth()), Math.min(size, placeholder.getIntrinsicHeight()));
                        dropDownDrawable.setBounds(0, 0, dropDownDrawable.getIntrinsicWidth(), dropDownDrawable.getIntrinsicHeight());
                        bankNameEdit.setCompoundDrawables(placeholder, null, dropDownDrawable, null);
                        bankNameEdit.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                    });
                }

                MainApplication.getInstance().getExecutorService().submit(() -> {
                    try {
                        // The blocking get() is why this runs on the executor. selectedBank is
                        // read when the task runs, so a quick second choice decides which logo
                        // loads.
                        Drawable drawable = Glide.with(MerchantApplyActivity.this).load(selectedBank.bankUrl).submit().get();
                        if (drawable != null) {
                            runOnUiThread(() -> {
                                Drawable dropDownDrawable = ContextCompat.getDrawable(MerchantApplyActivity.this, DrawableIds.cv_arrow_drop_down);
                                int size = SizeUtils.dp2px(24);
                                drawable.setBounds(0, 0, Math.min(size, drawable.getIntrinsicWidth()), Math.min(size, drawable.getIntrinsicHeight()));
                                dropDownDrawable.setBounds(0, 0, dropDownDrawable.getIntrinsicWidth(), dropDownDrawable.getIntrinsicHeight());
                                bankNameEdit.setCompoundDrawables(drawable, null, dropDownDrawable, null);
                                bankNameEdit.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                            });
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getSelectBankDialog: ", e);
                    }
                });

                selectBankDialog.dismiss();
            };
        }
        return selectBankDialog;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MerchantApplicationStateRsp.DataBean data = savedInstanceState.getParcelable("data");
        String message = "onRestoreInstanceState: " + data;
        fillForm(data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Delegates to the two-argument overload, so both save paths store the same snapshot.
        onSaveInstanceState(outState, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Snapshots the inputs and chosen values into a DataBean under "data" before the base
        // save. Latitude and longitude keep their defaults when no location is set.
        MerchantApplicationStateRsp.DataBean dataBean = new MerchantApplicationStateRsp.DataBean();
        dataBean.area = inputArea.getEditText();
        dataBean.areaCode = areaCode;
        dataBean.state = inputState.getEditText();
        dataBean.stateCode = stateCode;
        dataBean.bankAccountName = inputBankAccountName.getEditText();
        dataBean.bankAccountNo = inputBankAccountNo.getEditText();
        // The bank is saved only once one has been selected.
        if (selectedBank != null) {
            dataBean.bankCode = selectedBank.bankCode;
            dataBean.bankName = selectedBank.bankName;
        }
        dataBean.busStopOrLandmark = landmarkInput.getEditText();
        dataBean.businessContactNo = contactNumberInput.getEditText();
        dataBean.businessHouseNo = houseNoInput.getEditText();
        dataBean.businessNature = businessNatureInput.getEditText();
        dataBean.businessOwnerId = validIdPhotoPath;
        dataBean.agreementUrl = agreementUrl;
        dataBean.proofAddressPhotoPath = proofAddressPhotoPath;
        dataBean.cacNo = cacNumberInput.getEditText();
        dataBean.compaignCode = campaignCodeInput.getEditText();
        dataBean.emailAddress = emailInput.getEditText();
        if (location != null) {
            dataBean.latitude = location.latitude;
            dataBean.longitude = location.longitude;
        }
        dataBean.merchantName = inputMerchantName.getEditText();
        dataBean.outletsNo = outletsInput.getEditText();
        dataBean.streetOrRoadOrLane = streetInput.getEditText();
        dataBean.taxIdentificationNo = taxNumberInput.getEditText();
        outState.putParcelable("data", dataBean);
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies a DataBean into the form: photo previews for non-empty values, text fields, map
     * centre, region codes and names, then the bank name and account. It ends with one button
     * check, and a null argument changes nothing. Any non-null bean centres the map on its
     * coordinates and shows it.
     */
    public final void fillForm(MerchantApplicationStateRsp.DataBean data) {
        if (data != null) {
            validIdPhotoPath = data.businessOwnerId;
            if (!TextUtils.isEmpty(validIdPhotoPath)) {
                validIdPhotoLayout.setImage(Uri.parse(validIdPhotoPath));
            }

            agreementUrl = data.agreementUrl;
            if (!TextUtils.isEmpty(agreementUrl)) {
                uploadAgreementPhotoLayout.setImage(Uri.parse(agreementUrl));
            }

            proofAddressPhotoPath = data.proofAddressPhotoPath;
            if (!TextUtils.isEmpty(proofAddressPhotoPath)) {
                addressPhotoLayout.setImage(Uri.parse(proofAddressPhotoPath));
            }

            inputMerchantName.setEditText(data.merchantName);
            campaignCodeInput.setEditText(data.compaignCode);
            outletsInput.setEditText(data.outletsNo);
            taxNumberInput.setEditText(data.taxIdentificationNo);
            cacNumberInput.setEditText(data.cacNo);
            businessNatureInput.setEditText(data.businessNature);
            emailInput.setEditText(data.emailAddress);
            contactNumberInput.setEditText(data.businessContactNo);
            // The saved value carries a phone prefix, which is stripped for display here and added
            // back on submit.
            businessDevCodeInput.setEditText(CommonUtils.stripCountryCode(data.businessDevCode));
            houseNoInput.setEditText(data.businessHouseNo);
            streetInput.setEditText(data.streetOrRoadOrLane);
            landmarkInput.setEditText(data.busStopOrLandmark);
            location = new LatLng(data.latitude, data.longitude);
            mapFragment.setCenterMarker(location);
            mapView.setVisibility(View.VISIBLE);

            stateCode = data.stateCode;
            areaCode = data.areaCode;
            inputState.setEditText(data.state);
            inputArea.setEditText(data.area);

            // Starts with the default bank logo and drop-down arrow, using the same 24dp cap and
            // 4dp padding as a bank chosen in the dialog.
            Drawable placeholder = ContextCompat.getDrawable(MerchantApplyActivity.this, DrawableIds.cv_default_bank_account_logo);
            if (placeholder != null) {
                runOnUiThread(() -> {
                    Drawable dropDownDrawable = ContextCompat.getDrawable(MerchantApplyActivity.this, DrawableIds.cv_arrow_drop_down);
                    int size = SizeUtils.dp2px(24);
                    placeholder.setBounds(0, 0, Math.min(size, placeholder.getIntrinsicWidth()), Math.min(size, placeholder.getIntrinsicHeight()));
                    dropDownDrawable.setBounds(0, 0, dropDownDrawable.getIntrinsicWidth(), dropDownDrawable.getIntrinsicHeight());
                    bankNameEdit.setCompoundDrawables(placeholder, null, dropDownDrawable, null);
                    bankNameEdit.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                });
            }
            bankNameEdit.setText(data.bankName);
            inputBankAccountName.setEditText(data.bankAccountName);
            inputBankAccountNo.setEditText(data.bankAccountNo);

            // Rebuilds selectedBank from the saved code and name, so a later submit or save has
            // bank values without reopening the dialog. Other BankInfo fields, such as the logo
            // URL, stay unset.
            if (selectedBank == null) {
                selectedBank = new BankInfo();
            }
            selectedBank.bankCode = data.bankCode;
            selectedBank.bankName = data.bankName;
            updateSubmitState();
        }
    }

    /**
     * Fills the field and makes it read-only: disabled, no clear button, a lock icon, gray text
     * and no click handler, which also removes the region or landmark picker on that field. It
     * does nothing when the value is empty or the view or icon is null, leaving the field
     * editable.
     */
    public final void lockField(TitleEditView fieldView, Drawable lockIcon, String fieldValue) {
        if (fieldView != null && lockIcon != null && !TextUtils.isEmpty(fieldValue)) {
            fieldView.setEditText(fieldValue);
            fieldView.setEnabled(false);
            fieldView.setShowClearButton(false);
            fieldView.setDrawableRight(lockIcon);
            fieldView.setOnClickListener(null);
            fieldView.setTextColor(getResources().getColor(ColorIds.text_color_gray2));
        }
    }
}
