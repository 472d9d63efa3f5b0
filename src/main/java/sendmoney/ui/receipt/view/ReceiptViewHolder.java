/*
 * Binds the transaction receipt screen's views and wires its share, save, print and app-market
 * buttons. Detail callbacks reach these public views through the inner holder classes and fill the
 * numbered receipt items. The buttons then read back from the same items. Share sends the eighth
 * item as the order number. Print sends every item's text to ReceiptPrinter on a background
 * executor. Save captures the receipt view as a bitmap. In POS mode, share and save are hidden and
 * print is shown.
 */
package sendmoney.ui.receipt.view;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.viewmodel.ReceiptItemView;
import com.galviza.palmpay.send_money.ui.activity.TransactionReceiptActivity;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PosUtils;

import app.merchant.api.ApiClient;
import app.base2.MainApplication;
import app.pos.support.ReceiptPrinter;
import app.autotrack.AutoTrackEvents;
import app.res4.ViewIds;
import sendmoney.ui.receipt.ShareOrderCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReceiptViewHolder {
    public TransactionReceiptActivity activity;
    // 小票组件容器
    public View receiptView;
    public TextView headText;
    public ReceiptItemView firstItem;
    public ReceiptItemView secondItem;
    public ReceiptItemView thirdItem;
    public ReceiptItemView fourthItem;
    public ReceiptItemView virtualPinItem;
    public ReceiptItemView fifthItem;
    public ReceiptItemView sixthItem;
    public ReceiptItemView seventhItem;
    public ReceiptItemView eighthItem;
    public ReceiptItemView ninthItem;
    public TextView sessionIdText;
    public View appMarketEntry;
    public View shareButton;
    public View saveButton;
    public View printButton;

    /**
     * Set while a print runs, so a second tap that lands during a print returns without printing.
     */
    public boolean refreshing = false;

    public Runnable refreshRunnable = () -> {
        if (refreshing) return;
        refreshing = true;
        // The texts are passed in on-screen order: heading, items one to four, the PIN item, then
        // items five to nine.
        ReceiptPrinter.printReceipt(
                activity.getApplicationContext(),
                headText.getText().toString(),
                firstItem.contentTv.getText().toString(),
                secondItem.contentTv.getText().toString(),
                thirdItem.contentTv.getText().toString(),
                fourthItem.contentTv.getText().toString(),
                virtualPinItem.contentTv.getText().toString(),
                fifthItem.contentTv.getText().toString(),
                sixthItem.contentTv.getText().toString(),
                seventhItem.contentTv.getText().toString(),
                eighthItem.contentTv.getText().toString(),
                ninthItem.contentTv.getText().toString()
        );
        // The flag is cleared only after printReceipt returns, so any later tap can print again.
        refreshing = false;
    };

    /**
     * All views must exist in the activity's layout before the listeners below are attached to
     * them.
     */
    public ReceiptViewHolder(TransactionReceiptActivity activity) {
        this.activity = activity;
        receiptView = activity.findViewById(ViewIds.sm_receipt_view);
        headText = activity.findViewById(ViewIds.sm_receipt_head_2);
        firstItem = activity.findViewById(ViewIds.item1);
        secondItem = activity.findViewById(ViewIds.item2);
        thirdItem = activity.findViewById(ViewIds.item3);
        fourthItem = activity.findViewById(ViewIds.item4);
        virtualPinItem = activity.findViewById(ViewIds.virtual_pin_item);
        fifthItem = activity.findViewById(ViewIds.item5);
        sixthItem = activity.findViewById(ViewIds.item6);
        seventhItem = activity.findViewById(ViewIds.item7);
        eighthItem = activity.findViewById(ViewIds.item8);
        ninthItem = activity.findViewById(ViewIds.item9);
        appMarketEntry = activity.findViewById(ViewIds.sm_app_market_etr);
        shareButton = activity.findViewById(ViewIds.sm_share_btn);
        saveButton = activity.findViewById(ViewIds.sm_save_btn);
        printButton = activity.findViewById(ViewIds.print_btn);
        sessionIdText = activity.findViewById(ViewIds.sessionIdTv);
        // Only when POS mode is enabled are share and save hidden and print shown. Otherwise the
        // layout's own visibility stays.
        if (PosUtils.isEnable()) {
            shareButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            printButton.setVisibility(View.VISIBLE);
        }

        // Clicks on the market entry are delegated to the activity's jumpToMarket.
        appMarketEntry.setOnClickListener(activity::jumpToMarket);
        shareButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            String orderNo = eighthItem.contentTv.getText().toString();
            // An empty order number sends no request and shows no dialog. This happens, for
            // example, before a detail callback has filled the eighth item.
            if (!TextUtils.isEmpty(orderNo)) {
                this.activity.showLoadingDialog(true);
                ShareOrderReq req = new ShareOrderReq();
                req.orderNo = orderNo;
                req.transType = this.activity.tradeType;
                // The request runs on an IO thread, and the reply is observed on the main thread
                // because ShareOrderCallback updates the UI.
                ApiClient.Holder.INSTANCE.apiService.shareOrder(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareOrderCallback(this.activity));
            }
        });
        saveButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // The bitmap is stored on the activity before the permission check, so it is already
            // set whichever branch follows.
            this.activity.receiptBitmap = ImageUtils.view2Bitmap(receiptView);
            if (PermissionUtils.isGranted(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                this.activity.saveBitmapToGallery();
            } else {
                // The request code passed here is the one Android returns to the activity's
                // permission result callback.
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x1212);
            }
        });
        printButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Printing is submitted to the application's executor, so it does not run on the main
            // thread.
            MainApplication.getInstance().getExecutorService().submit(refreshRunnable);
        });
    }

    public class OrderDetailHolder {
    }

    /**
     * These inner holders expose the enclosing ReceiptViewHolder, so each detail callback can
     * write into the shared views.
     */
    public class TransferDetailHolder {
        // the enclosing holder whose views get filled
        public final ReceiptViewHolder receiptHolder = ReceiptViewHolder.this;
    }

    public class WaterBillHolder {
        // the enclosing holder whose views get filled
        public final ReceiptViewHolder receiptHolder = ReceiptViewHolder.this;
    }

    public class HeadHolder {
    }

    public class ItemHolder {
    }

    public class ElectricityBillHolder {
        // the enclosing holder whose views get filled
        public final ReceiptViewHolder receiptHolder = ReceiptViewHolder.this;
    }

    public class PinHolder {
    }
}
