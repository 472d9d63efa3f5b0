/*
 * Shows a transaction receipt whose holder and contents depend on the "extra_type" intent string,
 * and can save a receipt bitmap to the device gallery. initData stores the type, setupView creates
 * the ReceiptViewHolder, and processLogic then creates the matching inner holder. processLogic
 * fills it either from the "orderData" JSON extra or by fetching details for the "orderId" extra
 * over the network. processLogic reads the fields the other two set, so it needs them to have run
 * first. Saving writes a JPEG on an IO thread and reports the result on the main thread as a
 * toast; the storage permission result can start that save.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.analytics.DisplayUtils;
import app.base2.MainApplication;
import app.res4.ResLayoutId;
import app.res4.StringResources;
import sendmoney.api.SendMoneyApi;
import sendmoney.ui.receipt.view.ElectricityBillDetailCallback;
import sendmoney.ui.receipt.view.ReceiptViewHolder;
import sendmoney.ui.receipt.view.TransferDetailCallback;
import sendmoney.ui.receipt.view.WaterBillDetailCallback;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONObject;

@Route(path = "/trans/receipt")
public class TransactionReceiptActivity extends BaseActivity {

    /**
     * Null when the intent has no "extra_type"; then no branch in processLogic matches and nothing
     * is filled.
     */
    public String tradeType;

    /**
     * Carries the activity and the shared receipt item views that every branch in processLogic
     * writes to.
     */
    public ReceiptViewHolder receiptDataLoader;

    @Override
    public int getLayoutId() {
        return ResLayoutId.sm_trans_receipt_activity;
    }

    @Override
    public void initData() {
        tradeType = getIntent().getStringExtra("extra_type");
    }

    /**
     * Tries the Play Store app URI first; if startActivity throws, for example because no app
     * handles market URIs, it logs and opens the equivalent web URL instead. NEW_TASK is added to
     * both intents.
     */
    public void jumpToMarket(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("SomeUtil", "onPreferenceClick: ", e);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * requestCode and grantResults are not read; the outcome depends only on whether write storage
     * permission is held when this runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBitmapToGallery();
        } else {
            // On denial the bitmap is recycled and dropped to free its memory, so a later save
            // needs a new bitmap in receiptBitmap.
            ToastUtils.showShort(getString(StringResources.sm_operation_fail));
            if (receiptBitmap != null) {
                receiptBitmap.recycle();
                receiptBitmap = null;
            }
        }
    }

    /**
     * Shared between the permission callback, which may recycle it, and saveBitmapToGallery, which
     * reads it on an IO thread.
     */
    public Bitmap receiptBitmap;

    @SuppressLint("CheckResult")
    public final void saveBitmapToGallery() {
        // The dialog is shown on the calling thread before the work starts, and the subscriber
        // hides it after the single result arrives.
        showLoadingDialog(true);
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // The bitmap is read inside the emitter, so it is the value held when the IO
                    // thread runs, not when the save was requested.
                    Bitmap bitmap = receiptBitmap;
                    // The folder sits under the external storage root; if mkdirs fails, opening
                    // the stream below throws and the save reports false.
                    File appDir = new File(Environment.getExternalStorageDirectory(), "PalmPartner");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The name is the current time in milliseconds, so a save at 1234567 ms writes
                    // 1234567.jpg; two saves in the same millisecond target the same file.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(appDir, fileName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG quality.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception ignored) {
                            }
                        }
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                    try {
                        // Adds a copy of the written file to the MediaStore; if that fails, the
                        // JPEG stays in the folder and the user is told the save failed.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(StringBuilderUtils.create("file://")
                            .append(file.getAbsolutePath()).toString()));
                    sendBroadcast(intent);
                    emitter.onNext(true);
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Runs on the main thread because of observeOn, so the dialog and the toast
                    // are touched from the UI thread.
                    showLoadingDialog(false);
                    ToastUtils.showShort(getString(aBoolean ? StringResources.sm_save_to_gallery_success : StringResources.sm_operation_fail));
                });

    }

    @Override
    public void setupView() {
        // The holder gets this activity, which the branches below reach as loader.activity for
        // intent extras, strings and the loading dialog.
        receiptDataLoader = new ReceiptViewHolder(this);
    }

    @Override
    public void processLogic() {
        ReceiptViewHolder loader = receiptDataLoader;
        String type = tradeType;
        // Types are compared with the literal first, so a null tradeType matches no branch and
        // leaves the holder's views unfilled.
        if ("71".equals(type)) {
            // The inner holder is created against loader and not kept; the items filled below are
            // loader's own fields.
            loader.new HeadHolder();
            String orderData = loader.activity.getIntent().getStringExtra("orderData");
            try {
                // A malformed orderData throws here, and the catch below absorbs it, leaving the
                // receipt unfilled.
                JSONObject object = new JSONObject(orderData);
                String phoneName = object.optString("phoneName");
                String phone = object.optString("phone");
                String orderNo = object.optString("orderNo");
                String payId = object.optString("payId");
                String safePhone = DisplayUtils.nullToEmpty(phone);
                String safeName = DisplayUtils.nullToEmpty(phoneName);
                String safeOrderNo = DisplayUtils.nullToEmpty(orderNo);
                DisplayUtils.nullToEmpty(payId);
                // optLong gives 0 when the key is missing or not a number, so a missing amount is
                // shown as zero rather than failing the branch.
                long amount = object.optLong("amount");
                long createTime = object.optLong("createTime");
                loader.headText.setText(StringResources.sm_str_airtime_bill_ticket);
                loader.firstItem.setContent(safeName);
                loader.secondItem.setContent(CommonUtils.normalizePhone(safePhone));
                // The third item is hidden in every JSON-filled branch; the fifth and sixth show
                // the signed-in user's nickname and normalized phone.
                loader.thirdItem.setVisibility(View.GONE);
                loader.fourthItem.setContent(CommonUtils.getAmountWithCurrency(amount));
                loader.fifthItem.setContent(MainApplication.getInstance().getCurrentUser().getNickName());
                loader.sixthItem.setContent(CommonUtils.normalizePhone(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
                loader.seventhItem.setContent(loader.activity.getString(StringResources.sm_str_airtime_bill));
                loader.eighthItem.setContent(safeOrderNo);
                loader.ninthItem.setContent(CommonUtils.formatDateTime(createTime));
            } catch (Exception e) {
                // Malformed order data leaves the receipt unfilled.
            }
        } else if ("76".equals(type)) {
            loader.new ItemHolder();
            String orderData = loader.activity.getIntent().getStringExtra("orderData");
            try {
                JSONObject object = new JSONObject(orderData);
                String phoneName = object.optString("phoneName");
                String phone = object.optString("phone");
                String orderNo = object.optString("orderNo");
                String payId = object.optString("payId");
                String safePhone = DisplayUtils.nullToEmpty(phone);
                String safeName = DisplayUtils.nullToEmpty(phoneName);
                String safeOrderNo = DisplayUtils.nullToEmpty(orderNo);
                DisplayUtils.nullToEmpty(payId);
                // This branch reads "payAmount" instead of "amount", as the "e8" branch also does.
                long payAmount = object.optLong("payAmount");
                long createTime = object.optLong("createTime");
                loader.headText.setText(StringResources.sm_str_data_bundle_ticket);
                loader.firstItem.setContent(safeName);
                loader.secondItem.setContent(CommonUtils.normalizePhone(safePhone));
                loader.thirdItem.setVisibility(View.GONE);
                loader.fourthItem.setContent(CommonUtils.getAmountWithCurrency(payAmount));
                loader.fifthItem.setContent(MainApplication.getInstance().getCurrentUser().getNickName());
                loader.sixthItem.setContent(CommonUtils.normalizePhone(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
                loader.seventhItem.setContent(loader.activity.getString(StringResources.sm_str_data_bundle));
                loader.eighthItem.setContent(safeOrderNo);
                loader.ninthItem.setContent(CommonUtils.formatDateTime(createTime));
            } catch (Exception e) {
                // Malformed order data leaves the receipt unfilled.
            }
        } else if ("e8".equals(type)) {
            // Same flow as the JSON branches above, but with biller name and customer id in place
            // of phone name and phone.
            loader.new PinHolder();
            String orderData = loader.activity.getIntent().getStringExtra("orderData");
            try {
                JSONObject object = new JSONObject(orderData);
                String billerName = object.optString("billerName");
                String customerId = object.optString("customerId");
                String orderNo = object.optString("orderNo");
                String payId = object.optString("payId");
                String safeCustomerId = DisplayUtils.nullToEmpty(customerId);
                String safeName = DisplayUtils.nullToEmpty(billerName);
                String safeOrderNo = DisplayUtils.nullToEmpty(orderNo);
                DisplayUtils.nullToEmpty(payId);
                long payAmount = object.optLong("payAmount");
                long createTime = object.optLong("createTime");
                loader.headText.setText(StringResources.sm_str_betting_bill_ticket);
                loader.firstItem.setContent(safeName);
                // The betting customer id is shown as given, as in the TV branch.
                loader.secondItem.setContent(safeCustomerId);
                loader.thirdItem.setVisibility(View.GONE);
                loader.fourthItem.setContent(CommonUtils.getAmountWithCurrency(payAmount));
                loader.fifthItem.setContent(MainApplication.getInstance().getCurrentUser().getNickName());
                loader.sixthItem.setContent(CommonUtils.normalizePhone(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
                loader.seventhItem.setContent(loader.activity.getString(StringResources.sm_str_betting_bill));
                loader.eighthItem.setContent(safeOrderNo);
                loader.ninthItem.setContent(CommonUtils.formatDateTime(createTime));
            } catch (Exception e) {
                // Malformed order data leaves the receipt unfilled.
            }
        } else if ("03".equals(type)) {
            // Network branches keep the holder and pass it to a callback, because its items can
            // only be filled after the response arrives.
            ReceiptViewHolder.TransferDetailHolder receipt = loader.new TransferDetailHolder();
            String orderId = loader.activity.getIntent().getStringExtra("orderId");
            // This method does not hide the dialog it shows here.
            loader.activity.showLoadingDialog(true);
            // Fetched on the IO scheduler and delivered on the main thread, so the callback can
            // update views directly.
            SendMoneyApi.SendMoneyApiHolder.instance.apiService.queryRecordOrderDetailV2(orderId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new TransferDetailCallback(receipt));
        } else if ("73".equals(type)) {
            // The "73" and "72" branches call the same endpoint and differ only in the holder and
            // the callback that reads the response.
            ReceiptViewHolder.ElectricityBillHolder receipt = loader.new ElectricityBillHolder();
            String orderId = loader.activity.getIntent().getStringExtra("orderId");
            loader.activity.showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService.getUtilitiesOrderDetailV2(orderId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ElectricityBillDetailCallback(receipt));
        } else if ("72".equals(type)) {
            ReceiptViewHolder.WaterBillHolder receipt = loader.new WaterBillHolder();
            String orderId = loader.activity.getIntent().getStringExtra("orderId");
            loader.activity.showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService.getUtilitiesOrderDetailV2(orderId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new WaterBillDetailCallback(receipt));
        } else if ("74".equals(type)) {
            // Same JSON flow as "e8", but it reads "businessAmount" and hides the fifth and sixth
            // items, so the user's own name and phone are not shown.
            loader.new OrderDetailHolder();
            String orderData = loader.activity.getIntent().getStringExtra("orderData");
            try {
                JSONObject object = new JSONObject(orderData);
                String billerName = object.optString("billerName");
                String customerId = object.optString("customerId");
                String orderNo = object.optString("orderNo");
                String payId = object.optString("payId");
                String safeCustomerId = DisplayUtils.nullToEmpty(customerId);
                String safeName = DisplayUtils.nullToEmpty(billerName);
                String safeOrderNo = DisplayUtils.nullToEmpty(orderNo);
                DisplayUtils.nullToEmpty(payId);
                long businessAmount = object.optLong("businessAmount");
                long createTime = object.optLong("createTime");
                loader.headText.setText(StringResources.sm_str_tv_bill_ticket);
                loader.firstItem.setContent(safeName);
                loader.secondItem.setContent(safeCustomerId);
                loader.thirdItem.setVisibility(View.GONE);
                loader.fourthItem.setContent(CommonUtils.getAmountWithCurrency(businessAmount));
                loader.fifthItem.setVisibility(View.GONE);
                loader.sixthItem.setVisibility(View.GONE);
                loader.seventhItem.setContent(loader.activity.getString(StringResources.sm_str_tv_bill));
                loader.eighthItem.setContent(safeOrderNo);
                loader.ninthItem.setContent(CommonUtils.formatDateTime(createTime));
            } catch (Exception e) {
                // Malformed order data leaves the receipt unfilled.
            }
        }
    }
}
