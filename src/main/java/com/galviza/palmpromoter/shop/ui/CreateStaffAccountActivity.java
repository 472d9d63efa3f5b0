/*
 * Collects what is needed to create a staff account (a selfie, an ID capture, the shop the staff
 * belongs to and a maximum amount) and submits it through ShopApi's addStaff call. Name, phone and
 * member id arrive as intent extras and are only displayed or forwarded. The two photos come back
 * through onActivityResult from the /account/setUserPhoto route. Every input path (photo result,
 * shop pick in the dialog, amount edit) ends in updateConfirmState, which keeps the confirm button
 * disabled until all four required values are present. On confirm, isAmountValid checks the amount
 * range before the request is built.
 */
package com.galviza.palmpromoter.shop.ui;

import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.model.TitleTextView1;
import com.galviza.palmpay.custom_view.model.TitleTextView2;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.req.AddStaffReq;
import com.galviza.palmpromoter.shop.dialog.SelectShopDialog;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.analytics.DisplayUtils;
import com.app.pay.widget.photo.PhotoItemHolder;
import app.resource.drawable.ColorRes;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.callback.StaffCreateObserver;
import app.shop.callback.StaffShopListObserver;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CreateStaffAccountActivity extends BaseActivity {

    /**
     * Request codes passed to the shared photo route; onActivityResult uses them to tell which
     * section a returned photo belongs to.
     */
    private static final int REQUEST_SELFIE = 52;
    private static final int REQUEST_ID_CAPTURE = 53;

    /**
     * Set only when a photo result carries a data Uri; the request sends the file path strings
     * instead.
     */
    public Uri selfieUri;
    public Uri idCaptureUri;

    public TextView confirmButton;
    public TitleTextView1 belongShopView;
    public TitleEditView maxAmountView;
    public TitleTextView2 phoneNumberView;
    public TitleTextView2 firstNameView;
    public TitleTextView2 lastNameView;

    /**
     * 隶属门店
     */
    public ShopBean selectedShop;

    public List<ShopBean> shops;
    /**
     * Photo file paths taken from the result extra "photoUrl". Both must be non-empty before
     * confirm can be enabled, and they are sent as they are in AddStaffReq.
     */
    public String selfieImage;
    public String idCaptureImage;
    public PhotoItemHolder selfieSection;
    public PhotoItemHolder idCaptureSection;
    public String phoneNumber;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_create_staff_account;
    }

    @Override
    public void processLogic() {

    }

    @Override

    public void setupView() {
        // Both photo sections open the same route and differ only in request code and extra flags,
        // so the result handler relies on the request code to place the photo.
        selfieSection = new PhotoItemHolder(findViewById(ResourceIds.layoutSelfie));
        selfieSection.titleText.setText(StringResources.core_selfie);
        DisplayUtils.setRedStarPrefix(selfieSection.titleText);
        selfieSection.descText.setText(StringResources.core_please_take_the_staff_selfie);
        selfieSection.findView(ResourceIds.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/account/setUserPhoto")
                    .withBoolean("takePhotoOnly", true)
                    .navigation(CreateStaffAccountActivity.this, REQUEST_SELFIE);
        });
        idCaptureSection = new PhotoItemHolder(findViewById(ResourceIds.layout_id_capture));
        idCaptureSection.titleText.setText(StringResources.core_id_capture);
        DisplayUtils.setRedStarPrefix(idCaptureSection.titleText);
        idCaptureSection.descText.setText(StringResources.core_please_take_the_staff_photo);
        idCaptureSection.findView(ResourceIds.imageViewPhoto).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance()
                    .build("/account/setUserPhoto")
                    .withBoolean("takePhotoOnly", false)
                    .withBoolean("private_photo", true)
                    .navigation(CreateStaffAccountActivity.this, REQUEST_ID_CAPTURE);
        });

        shops = new ArrayList<ShopBean>();
        lastNameView = findViewById(ResourceIds.lesi_last_name);
        firstNameView = findViewById(ResourceIds.lesi_first_name);
        phoneNumberView = findViewById(ResourceIds.lesi_mobile_number);
        maxAmountView = findViewById(ResourceIds.acns_item_max_amount);
        // Shown as a gray hint rather than a red error; the format string gets the currency symbol
        // for both of its arguments.
        maxAmountView.showErrorWithIcon(
                getString(
                        StringResources.shop_amount_within_hint,
                        MainApplication.getCurrencySymbol(),
                        MainApplication.getCurrencySymbol()
                ),
                false,
                ColorRes.text_color_gray3);
        belongShopView = findViewById(ResourceIds.acns_item_belong_shop);
        confirmButton = findViewById(ResourceIds.acns_confirm_tv);
        belongShopView.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // Picking a shop stores it, shows its name and re-checks the confirm button, because
        // selectedShop is one of the four required inputs.
        shopDialog = new SelectShopDialog(CreateStaffAccountActivity.this);
        shopDialog.callBack = new SelectShopDialog.CallBack() {
            @Override
            public void onSelectedShop(ShopBean shop) {
                selectedShop = shop;
                belongShopView.textTv.setText(shop.shopName);
                belongShopView.animateTitleUp();
                updateConfirmState();
            }
        };

        // Only afterTextChanged does anything: every edit of the amount re-runs updateConfirmState
        // through onAmountChanged.
        maxAmountView.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountChanged(CreateStaffAccountActivity.this);
            }
        };


        // Starts disabled because no photo, shop or amount exists yet.
        confirmButton.setEnabled(false);
    }

    @Override
    public void initData() {
        // Relies on setupView having run, since the name and phone views it fills are looked up
        // there. The shop list request runs on the io scheduler, and its result is observed on the
        // main thread by StaffShopListObserver.
        showLoadingDialog(true);
        ShopApi.Holder.instance.shopService
                .getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StaffShopListObserver(this));

        Intent intent = getIntent();
        // Without an intent these fields stay null, and the views below are given null text.
        if (intent != null) {
            firstName = intent.getStringExtra("KEY_FIRST_NAME");
            lastName = intent.getStringExtra("KEY_LAST_NAME");
            phoneNumber = intent.getStringExtra("PHONE_NUMBER");
            memberId = intent.getStringExtra("MEMBER_ID");
        }
        lastNameView.contentTv.setText(lastName);
        firstNameView.contentTv.setText(firstName);
        // The stored phoneNumber is kept unchanged; only the displayed copy goes through
        // removeCountryCode and then formatPhoneGrouping.
        String localPhoneNumber = DisplayUtils.formatPhoneGrouping(
                DisplayUtils.removeCountryCode(phoneNumber));
        phoneNumberView.contentTv.setText(localPhoneNumber);
    }

    public String firstName;
    public String lastName;
    public String memberId;
    public SelectShopDialog shopDialog;


    public static void onAmountChanged(CreateStaffAccountActivity activity) {
        activity.updateConfirmState();
    }

    /**
     * Checks only the two photo paths, the selected shop and non-empty amount text, not the amount
     * range, so an enabled button can still be stopped by isAmountValid. Name, phone and member id
     * play no part here.
     */
    public final void updateConfirmState() {
        boolean enabled = !TextUtils.isEmpty(selfieImage)
                && !TextUtils.isEmpty(idCaptureImage)
                && selectedShop != null
                && !TextUtils.isEmpty(maxAmountView.getEditText());

        confirmButton.setEnabled(enabled);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.acns_confirm_tv) {
                // The button is disabled before the request so a second tap cannot send another
                // addStaff call while this one runs; this listener never enables it again.
                if (isAmountValid(CreateStaffAccountActivity.this)) {
                    confirmButton.setEnabled(false);
                    showLoadingDialog(true);
                    AddStaffReq req = new AddStaffReq();
                    req.setSelfieImage(selfieImage);
                    req.setIdCaptureImage(idCaptureImage);
                    req.setMemberId(memberId);
                    // The range check in isAmountValid runs on the raw text; only the value sent
                    // to the server goes through CommonUtils.toCents.
                    req.setMaximunAmount(CommonUtils.toCents(maxAmountView.getEditText()));
                    req.setShopId(selectedShop.getShopId());
                    ShopApi.Holder.instance.shopService
                            .addStaff(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new StaffCreateObserver(CreateStaffAccountActivity.this));
                }
                // Logged on every confirm tap, whether or not the amount passed validation.
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("My_shop_STAFF_Create_STAFF_Click_Submit");
            } else if (v.getId() == ResourceIds.acns_item_belong_shop) {
                // An empty shop list is not pushed to the dialog, so it opens with whatever shops
                // it already holds.
                if (shops.size()>0){
                    shopDialog.setShops(shops);
                }
                shopDialog.show();
            }
        }
    };

    /**
     * Both bounds are inclusive. "100" and "50000" pass, "99.5" sets the minimum-amount error and
     * "50000.01" the maximum-amount error. Text that is not a number returns false without setting
     * any error on the field.
     */
    public static boolean isAmountValid(CreateStaffAccountActivity activity) {
        boolean amountValid = true;
        try {
            double fineAmt = Double.parseDouble(activity.maxAmountView.getEditText());
            if (fineAmt < 100) {
                activity.maxAmountView.setError(activity.getString(StringResources.core_min_amount));
                amountValid = false;
            }
            if (fineAmt > 50000) {
                activity.maxAmountView.setError(activity.getString(StringResources.core_max_amount));
                amountValid = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            amountValid = false;
        }

        return amountValid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For either photo, a result without a non-empty "photoUrl" extra returns early and skips
        // updateConfirmState. Results that are not RESULT_OK fall through to it with nothing
        // changed.
        if (REQUEST_SELFIE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = data.getStringExtra("photoUrl");
                Uri photoUri = data.getData();
                if (selfieSection == null || TextUtils.isEmpty(filePath)) {
                    return;
                }
                // The preview prefers the result's data Uri and falls back to parsing the file
                // path; selfieImage stores the path in both cases.
                if (photoUri != null) {
                    selfieSection.setImage(photoUri);
                    this.selfieUri = photoUri;
                } else {
                    selfieSection.setImage(Uri.parse(filePath));
                }
                this.selfieImage = filePath;
            }
        } else if (REQUEST_ID_CAPTURE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = data.getStringExtra("photoUrl");
                Uri photoUri = data.getData();
                if (idCaptureSection == null || TextUtils.isEmpty(filePath)) {
                    return;
                }
                if (photoUri != null) {
                    idCaptureSection.setImage(photoUri);
                    this.idCaptureUri = photoUri;
                } else {
                    idCaptureSection.setImage(Uri.parse(filePath));
                }
                this.idCaptureImage = filePath;
            }
        }

        updateConfirmState();
    }
}
