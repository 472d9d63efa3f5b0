/*
 * Shows one staff member's details and lets the user move them to another shop and change their
 * maximum amount. initData fetches the shop list and the staff record in parallel, and each
 * observer is given this activity. The title bar's right-hand text switches between edit and save
 * modes. Edit enables only the shop row and the amount field. Save asks for confirmation when a
 * manager is moved to another shop, then runs saveStaff, which checks the photos, the shop and the
 * amount before sending an update. The photo rows open a photo screen with request codes 52 and
 * 53, and onActivityResult stores what it returns.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.custom_view.model.TitleTextView1;
import com.galviza.palmpay.custom_view.model.TitleTextView2;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.StaffBean;
import com.galviza.palmpromoter.shop.bean.req.UpDateStaffReq;
import com.galviza.palmpromoter.shop.dialog.SelectShopDialog;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import com.app.pay.widget.photo.PhotoItemHolder;
import app.main.promoter.module.R;
import app.shop.callback.StaffInfoLoadObserver;
import app.shop.callback.StaffInfoSaveObserver;
import app.shop.callback.StaffShopListLoadObserver;
import app.shop.network.ShopApi;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditStaffInfoActivity extends BaseActivity {
    /**
     * Created in setupView. Its callback changes only selectedShop.
     */
    public SelectShopDialog shopDialog;

    /**
     * originalShop is the staff member's shop as found in the list, and selectedShop is the
     * current choice. Comparing their ids decides whether save asks for confirmation.
     */
    public ShopBean originalShop;
    public ShopBean selectedShop;
    public List<ShopBean> shopList;

    /**
     * Read from the intent with a default of 0 and passed unchanged into the update request.
     */
    public int accountControl;
    public String staffId;
    public StaffBean staff;

    public ModelTitleBar titleBar;

    public TitleTextView2 firstNameView;
    public TitleTextView2 lastNameView;
    public TitleTextView2 mobileView;
    public TitleEditView maxAmountView;
    public TitleTextView1 belongShopView;

    public PhotoItemHolder idCaptureView;
    public PhotoItemHolder selfieView;

    /**
     * saveStaff requires both paths. The URIs are stored only when the photo screen returned a
     * content URI.
     */
    public String idPhotoPath;
    public String selfiePath;

    public Uri idPhotoUri;
    public Uri selfieUri;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.acns_item_belong_shop) {
                    shopDialog.show();
            } else if (id == R.id.mtb_right_tv) {
                    //校验数据
                    if (titleBar.rightTv.getText().equals(getString(R.string.core_edit))){
                        // Edit mode needs the staff record to have loaded.
                        if (staff == null){
                            ToastUtils.showShort("No staff information");
                            return;
                        }else{
                            belongShopView.setEnabled(true);
                            maxAmountView.setEnabled(true);
                            // show a whole amount without its decimal part
                            try {
                                // A whole amount is shown without decimals: "250.0" gives 250.0 %
                                // 1.0 == 0.0 and becomes "250", while "250.5" stays as it is. Text
                                // that is not a number is left unchanged.
                                double amount = Double.parseDouble(maxAmountView.getEditText());
                                if (amount % 1.0 == 0.0) {
                                    maxAmountView.setEditText("" + (long) amount);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }


                            titleBar.rightTv.setText(R.string.core_save);
                        }


                    }else if (titleBar.rightTv.getText().equals(getString(R.string.core_save))){
                        // Confirmation is asked only when the original shop was found, the
                        // selected shop id differs from it, and getManager() returns 1. Every
                        // other case saves directly.
                        if (originalShop != null && !originalShop.getShopId().equals(selectedShop.getShopId()) && staff.getManager() == 1) {
                            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(EditStaffInfoActivity.this);
                            builder.setTitle(R.string.core_title_attention);
                            builder.setMessage(R.string.change_shop_tip_msg);
                            builder.setCancelText(getString(R.string.chang_shop_cancle_bt_txt));
                            builder.setOkButton(R.string.core_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AutoTrackEvents.trackViewOnClick(v);
                                    // Confirming runs the same save that the direct branch uses.
                                    saveStaff(EditStaffInfoActivity.this);
                                }
                            });
                            builder.show();
                        }else{
                            saveStaff(EditStaffInfoActivity.this);
                        }
                    }
            }
        }
    };

    /**
     * Matches shop ids case-insensitively against staff.getShopId(), so it needs the staff record
     * loaded. There is no break, so the last match in the list wins. With no match, both shop
     * fields keep their previous values.
     */
    public final void findCurrentShop() {
        if (shopList != null) {
            for (int i = 0; i < shopList.size(); i++) {
                ShopBean bean = shopList.get(i);
                if (bean.getShopId().equalsIgnoreCase(staff.getShopId())) {
                    originalShop = bean;
                    selectedShop = bean;
                    belongShopView.textTv.setText(bean.shopName);
                }

            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_staff_info;
    }

    @Override
    public void initData() {

        //获取所有商家

        showLoadingDialog(true);
        // One loading dialog covers both this request and the staff request below.
        ShopApi.Holder.instance.shopService.getShopList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StaffShopListLoadObserver(this));

        //获取staff

        Intent intent = getIntent();
        if (intent != null) {
            // Extra keys are STAFF_ID and ACCOUNT_CONTRAL. A missing STAFF_ID leaves staffId null,
            // and it is still passed to getStaffById.
            staffId = intent.getStringExtra("STAFF_ID");
            accountControl = intent.getIntExtra("ACCOUNT_CONTRAL",0);
            ShopApi.Holder.instance.shopService.getStaffById(staffId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StaffInfoLoadObserver(this));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 52 is the selfie request and 53 is the ID capture request, matching the navigation calls
        // in setupView. A returned URI is displayed in preference to the parsed photoUrl, but the
        // stored path is always photoUrl. An empty photoUrl leaves everything unchanged.
        if (52 == requestCode){
            if (resultCode == RESULT_OK){
                String photoUrl = data.getStringExtra("photoUrl");
                Uri uri = data.getData();
                if (selfieView != null && !TextUtils.isEmpty(photoUrl)) {
                    if (uri != null) {
                        selfieView.setImage(uri);
                        selfieUri = uri;
                    } else {
                        selfieView.setImage(Uri.parse(photoUrl));
                    }
                    selfiePath = photoUrl;
                }
            }
        }else if(53 == requestCode){

            if (resultCode == RESULT_OK){
                String photoUrl = data.getStringExtra("photoUrl");
                Uri uri = data.getData();
                if (idCaptureView != null && !TextUtils.isEmpty(photoUrl)) {
                    if (uri != null) {
                        idCaptureView.setImage(uri);
                        idPhotoUri = uri;
                    } else {
                        idCaptureView.setImage(Uri.parse(photoUrl));
                    }
                    idPhotoPath = photoUrl;
                }
            }

        }
    }


    @Override
    public void setupView() {
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.aesi_rootview);
        titleBar = (ModelTitleBar) findViewById(R.id.ash_title_bar);
        titleBar.rightTv.setOnClickListener(clickListener);


        firstNameView = (TitleTextView2) findViewById(R.id.lesi_first_name);
        lastNameView = (TitleTextView2) findViewById(R.id.lesi_last_name);
        mobileView = (TitleTextView2) findViewById(R.id.lesi_mobile_number);

        maxAmountView = (TitleEditView) findViewById(R.id.acns_item_max_amount);
        belongShopView = (TitleTextView1) findViewById(R.id.acns_item_belong_shop);

        // Starts empty so findCurrentShop has a list to scan before the shop list arrives.
        shopList = new ArrayList<>();
        belongShopView.setOnClickListener(clickListener);
        shopDialog = new SelectShopDialog(this);
        // Only the selection changes. originalShop stays fixed, so save can still detect a change
        // of shop.
        shopDialog.callBack = new SelectShopDialog.CallBack() {
            @Override
            public void onSelectedShop(ShopBean shop) {
                selectedShop = shop;
                belongShopView.textTv.setText(shop.shopName);
                belongShopView.animateTitleUp();
            }
        };

        selfieView = new PhotoItemHolder(findViewById(R.id.layoutSelfie));
        selfieView.titleText.setText(R.string.core_selfie);
        // Both photos carry the red-star prefix, and saveStaff rejects the save unless both paths
        // are set.
        DisplayUtils.setRedStarPrefix(selfieView.titleText);
        selfieView.descText.setText(R.string.core_please_take_the_staff_selfie);
        selfieView.findView(R.id.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {

                AutoTrackEvents.trackViewOnClick(v);


                // The selfie request sets takePhotoOnly to true.
                Postcard postcard = ARouter.getInstance().build("/account/setUserPhoto");
                postcard.withBoolean("takePhotoOnly", true);
                postcard.navigation(EditStaffInfoActivity.this, 52);
            }
        });

        idCaptureView = new PhotoItemHolder(findViewById(R.id.layout_id_capture));
        idCaptureView.titleText.setText(R.string.core_id_capture);
        DisplayUtils.setRedStarPrefix(idCaptureView.titleText);
        idCaptureView.descText.setText(R.string.core_please_take_the_staff_photo);
        idCaptureView.findView(R.id.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {

                AutoTrackEvents.trackViewOnClick(v);

                // The ID capture request sets takePhotoOnly to false and marks the photo as
                // private.
                Postcard postcard = ARouter.getInstance().build("/account/setUserPhoto");
                postcard.withBoolean("takePhotoOnly", false);
                postcard.withBoolean("private_photo", true);
                postcard.navigation(EditStaffInfoActivity.this, 53);
            }
        });

        // Shows the allowed-range hint in gray below the amount field. The currency symbol fills
        // both placeholders.
        maxAmountView.showErrorWithIcon(getString(R.string.shop_amount_within_hint,
                MainApplication.getCurrencySymbol(), MainApplication.getCurrencySymbol()), false, R.color.text_color_gray3);

        // Everything starts read-only. Edit mode re-enables only the shop row and the amount
        // field.
        belongShopView.setEnabled(false);
        maxAmountView.setEnabled(false);
        selfieView.findView(R.id.imageViewPhoto).setEnabled(false);
        idCaptureView.findView(R.id.imageViewPhoto).setEnabled(false);

    }

    /**
     * Runs every check before deciding. Only the amount range sets a field error, and every other
     * failure shows just the "Input error" toast.
     */
    public static void saveStaff(EditStaffInfoActivity activity) {
        boolean isValid = true;
        if (TextUtils.isEmpty(activity.selfiePath)) {
            isValid = false;
        }
        if (TextUtils.isEmpty(activity.idPhotoPath)) {
            isValid = false;
        }

        if (null == activity.selectedShop) {
            isValid = false;
        }

        try {
            // The valid range is 100 to 50000 inclusive. "99.99" gets the minimum error,
            // "50000.01" gets the maximum error, and "abc" throws and fails without a field error.
            double maxMoney = Double.parseDouble(activity.maxAmountView.getEditText());
            if (maxMoney < 100.0) {
                activity.maxAmountView.setError(activity.getString(R.string.core_min_amount));
                isValid = false;
            }
            if (maxMoney > 50000.0) {
                activity.maxAmountView.setError(activity.getString(R.string.core_max_amount));
                isValid = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            isValid = false;
        }

        // Empty text also throws above; emptiness is checked here as well.
        if (TextUtils.isEmpty(activity.maxAmountView.getEditText())) {
            isValid = false;
        }


        if (isValid) {
            activity.showLoadingDialog(true);
            UpDateStaffReq req = new UpDateStaffReq();
            // The amount text is converted with CommonUtils.toCents, and the shop id comes from
            // the current selection.
            req.setMaximunAmount(CommonUtils.toCents(activity.maxAmountView.getEditText()));
            req.setShopId(activity.selectedShop.getShopId());
            req.setStaffId(activity.staffId);
            req.setAccountControl(activity.accountControl);
            ShopApi.Holder.instance.shopService.updateStaff(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StaffInfoSaveObserver(activity));
        }else{
            ToastUtils.showShort("Input error");
        }

    }

    @Override
    public void processLogic() {

    }
}
