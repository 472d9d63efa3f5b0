/*
 * Collects three photos and an 11-digit mobile number and submits them to create a lucky money QR
 * code. Each photo slot opens the same photo route with its own request code, and onActivityResult
 * uses that code to store the returned photo URL and show a preview in the matching slot.
 * updateCreateButtonState runs after every photo result and every change to the number, and
 * enables the create button only when all four values are non-empty. Submitting checks the
 * number's length, builds the request and sends it off the main thread, with
 * LuckyMoneyCreateObserver receiving the reply on the main thread. showOperationFailDialog is a
 * static helper that shows a failure result.
 */
package com.galviza.palmpay.ui.activity;

import app.autotrack.AutoTrackEvents;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.analytics.AnalyticsTracker;
import app.merchant.LuckyMoneyCreateObserver;
import app.drawable.AnimationRes;
import app.drawable.DialogStringRes;
import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.dialog2.ResultDialog;
import com.app.pay.widget.photo.PhotoItemHolder;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import app.util.StringBuilderUtils;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.CreateLuckyMoneyQrcodeReq;
import com.galviza.palmpay.custom_view.TitleEditView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/lucky_money")
public class LuckyMoneyCreateActivity extends BaseActivity {

    @BindView(R.id.back_bt)
    public ImageButton mBackBtn;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.dash_view)
    public View mDashView;

    @BindView(R.id.customer_photo)
    public View mCustomerPhoto;

    @BindView(R.id.recipit_photo)
    public View mRecipitPhoto;

    @BindView(R.id.packing_case_photo)
    public View mPackingCasePhoto;

    @BindView(R.id.mobile_number)
    public TitleEditView mMobileNumberEt;

    @BindView(R.id.create_btn)
    public Button mCreateBtn;

    /**
     * Wrappers around the three photo layouts, giving access to each one's title, description and
     * image views.
     */
    public PhotoItemHolder customerPhotoItem;
    public PhotoItemHolder receiptPhotoItem;
    public PhotoItemHolder packingCasePhotoItem;

    /**
     * Photo URLs returned by the photo route. They are both the upload values in the request and
     * the inputs to updateCreateButtonState, and they stay null until a result arrives.
     */
    public String customerPhotoPath;
    public String receiptPhotoPath;
    public String packingCasePhotoPath;

    @Override
    public int getLayoutId() {
        return R.layout.main_lucky_money_create_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Must run before any bound field is used; the holders below wrap views that it assigns.
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.main_create_lucky_money);
        mDashView.setVisibility(View.VISIBLE);

        customerPhotoItem = new PhotoItemHolder(mCustomerPhoto);
        customerPhotoItem.titleText.setText(R.string.main_customer_photo);
        customerPhotoItem.descText.setText(R.string.main_customer_photo_desc);
        // The request code passed to navigation is what onActivityResult matches on; 100 serves
        // this slot, and 101 and 102 below serve the other two.
        customerPhotoItem.findView(R.id.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Lucky Money_Click_Customer_photo", "/account/setUserPhoto")
                        .navigation(LuckyMoneyCreateActivity.this, 100);
            }
        });

        receiptPhotoItem = new PhotoItemHolder(mRecipitPhoto);
        receiptPhotoItem.titleText.setText(R.string.main_receipt);
        receiptPhotoItem.descText.setText(R.string.main_receipt_desc);
        receiptPhotoItem.findView(R.id.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Lucky Money_Click_Recipit", "/account/setUserPhoto")
                        .navigation(LuckyMoneyCreateActivity.this, 101);
            }
        });

        packingCasePhotoItem = new PhotoItemHolder(mPackingCasePhoto);
        packingCasePhotoItem.titleText.setText(R.string.main_phone_packing_case);
        packingCasePhotoItem.descText.setText(R.string.main_phone_packing_case_desc);
        packingCasePhotoItem.findView(R.id.imageViewPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Lucky Money_Click_Phone packing case", "/account/setUserPhoto")
                        .navigation(LuckyMoneyCreateActivity.this, 102);
            }
        });

        // Each edit of the number reruns updateCreateButtonState, so clearing the field disables
        // the button again.
        mMobileNumberEt.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCreateButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Starts disabled because no photo or number has been given yet.
        mCreateBtn.setEnabled(false);

        mBackBtn.setOnClickListener(view->{
            AutoTrackEvents.trackViewOnClick(view);
            onBackPressed();
        });
        mCreateBtn.setOnClickListener(view->{
            AutoTrackEvents.trackViewOnClick(view);
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Lucky Money_Click_Submit");
            // Length is checked only on submit: a 10-digit entry still enables the button, but it
            // stops here with an error message that names 11.
            if(mMobileNumberEt.getEditText().length() != 11){
                mMobileNumberEt.setError(getString(R.string.please_enter_phone_number, "11"));
                return;
            }
            // The loading dialog is shown only after validation passes, so an invalid number never
            // leaves it on screen.
            showLoadingDialog(true);

            CreateLuckyMoneyQrcodeReq req = new CreateLuckyMoneyQrcodeReq();

            req.setCustomerPhoto(customerPhotoPath);
            req.setRecipitPhoto(receiptPhotoPath);
            req.setImeiPhoto(packingCasePhotoPath);
            String number = mMobileNumberEt.getEditText();
            // The typed number is passed through prefixWithPhone before it is sent; only the raw
            // text was length-checked.
            String phone = CommonUtils.prefixWithPhone(number);
            req.setPhone(phone);

            //submit data
            ApiClient.Holder.INSTANCE.apiService
                    .createLuckyMoneyQrcode(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LuckyMoneyCreateObserver(this));
        });
    }

    public final void updateCreateButtonState(){
        // All three photo paths and the typed number must be non-empty; TextUtils.isEmpty treats
        // null and "" alike, so a slot with no result yet keeps the button off.
        mCreateBtn.setEnabled(!(TextUtils.isEmpty(customerPhotoPath)
                || TextUtils.isEmpty(receiptPhotoPath)
                || TextUtils.isEmpty(packingCasePhotoPath)
                || TextUtils.isEmpty(mMobileNumberEt.getEditText())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other code, or a result that is not OK for these codes, changes
        // nothing.
        if(100 == requestCode){//customer photo
            if(Activity.RESULT_OK == resultCode){
                // The URL becomes the stored path even when it is absent. The preview prefers the
                // Uri in data and falls back to parsing the URL, and it is left unchanged when
                // both are missing.
                String photoUrl = data.getStringExtra("photoUrl");
                Uri imageUri = data.getData();
                customerPhotoPath = photoUrl;
                if(null != imageUri){
                    customerPhotoItem.setImage(imageUri);
                }else if(!TextUtils.isEmpty(photoUrl)){
                    customerPhotoItem.setImage(Uri.parse(photoUrl));
                }
                updateCreateButtonState();
            }
        } else if(101 == requestCode){//photo for recipit
            if(Activity.RESULT_OK == resultCode){
                String photoUrl = data.getStringExtra("photoUrl");
                Uri imageUri = data.getData();
                receiptPhotoPath = photoUrl;
                if(null != imageUri){
                    receiptPhotoItem.setImage(imageUri);
                }else if(!TextUtils.isEmpty(photoUrl)){
                    receiptPhotoItem.setImage(Uri.parse(photoUrl));
                }
                updateCreateButtonState();
            }

        } else if(102 == requestCode){//packing case photo
            if(Activity.RESULT_OK == resultCode){
                String photoUrl = data.getStringExtra("photoUrl");
                Uri imageUri = data.getData();
                packingCasePhotoPath = photoUrl;
                if(null != imageUri){
                    packingCasePhotoItem.setImage(imageUri);
                }else if(!TextUtils.isEmpty(photoUrl)){
                    packingCasePhotoItem.setImage(Uri.parse(photoUrl));
                }
                updateCreateButtonState();
            }
        }
    }

    @Override
    public void processLogic() {

    }

    /**
     * Static, so it can be called with any activity reference. It fills the dialog's fields with a
     * failure icon, an animation, a title and a confirm button whose listener only records the
     * click.
     */
    public static void showOperationFailDialog(final LuckyMoneyCreateActivity activity, String message){
        final int iconRes = DrawableIds.cv_operation_fail_2;
        final int animationRes = AnimationRes.animation_fail;
        String title = activity.getString(DialogStringRes.cv_operation_fail);
        String nextText = activity.getString(R.string.core_confirm);
        View.OnClickListener nextClickListener = (v)->{
            AutoTrackEvents.trackViewOnClick(v);
        };
        ResultDialog dialog = new ResultDialog(activity, LayoutRes.cv_layout_success_fail_dialog);
        dialog.message = message;
        dialog.iconRes = iconRes;
        dialog.title = title;
        dialog.iconDrawable = null;
        dialog.animationRes = animationRes;
        dialog.nextText = nextText;
        dialog.nextClickListener = nextClickListener;
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        // Showing on a destroyed or finishing activity is skipped. Cancelability is turned off
        // only after show, and only when the dialog was actually shown.
        if(!activity.isDestroyed() && !activity.isFinishing()){
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
